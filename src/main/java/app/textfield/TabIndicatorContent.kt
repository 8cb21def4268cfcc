/*
 * Supplies the tab positions list to TabBarKt.TabIndicator together with the captured theme,
 * selected index and state.
 */
package app.textfield

import com.dorravex.model.theme.base.TabBarTheme
import tabbar.TabBarKt

class TabIndicatorContent(
    val tabBarTheme: TabBarTheme?,
    val selectedIndex: Int,
    val state: y0.q3_2?,
    val variant: Int,
) : (List<*>, y0.j_2, Int) -> Unit {
    override fun invoke(tabPositions: List<*>, composer: y0.j_2, changed: Int) {
        // Every variant value makes the same TabIndicator call.
        when (variant) {
            0 -> TabBarKt.TabIndicator(tabBarTheme, selectedIndex, state, tabPositions, composer)
            else -> TabBarKt.TabIndicator(tabBarTheme, selectedIndex, state, tabPositions, composer)
        }
    }
}
