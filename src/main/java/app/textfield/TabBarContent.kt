/*
 * Renders the tab items of a tab bar as a composable lambda, forwarding the captured tabs,
 * selected index, theme and tab content to TabBarKt.TabItems.
 */
package app.textfield
import y0.*

import com.dorravex.model.theme.base.TabBarTheme
import tabbar.TabBarKt

class TabBarContent(
    val tabs: List<*>?,
    val selectedIndex: Int,
    val tabBarTheme: TabBarTheme?,
    val tabContent: Function2<*, *, *>?,
    val variant: Int,
) : (y0.j_2, Int) -> Unit {
    override fun invoke(composer: y0.j_2, changed: Int) {
        when (variant) {
            0 -> {
                // When changed masked by 0xb equals 2 and I() is true, e0 runs and TabItems is not
                // called.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                TabBarKt.TabItems(tabs, selectedIndex, tabBarTheme, tabContent, composer)
            }
            else -> {
                // This branch repeats the variant 0 logic exactly.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                TabBarKt.TabItems(tabs, selectedIndex, tabBarTheme, tabContent, composer)
            }
        }
    }
}
