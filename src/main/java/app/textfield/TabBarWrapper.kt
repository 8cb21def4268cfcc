/*
 * Captures the arguments of one TabBarKt.TabBar call, including modifier and position, for a later
 * call with a composer.
 */
package app.textfield

import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.TabBarTheme
import tabbar.TabBarKt

// Re-invokes the tab bar with the captured arguments on recomposition
class TabBarWrapper(
    val modifier: Modifier?,
    val selectedIndex: Int,
    val tabBarTheme: TabBarTheme?,
    val tabs: List<*>?,
    val position: Int,
    val tabContent: Function2<*, *, *>?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (y0.j_2, Int) -> Unit {
    override fun invoke(composer: y0.j_2, changed: Int) {
        // changedFlags gains its lowest bit; defaultFlags passes through and changed is unused.
        TabBarKt.TabBar(
            modifier, selectedIndex, tabBarTheme, tabs, position, tabContent, composer, changedFlags or 1,
            defaultFlags
        )
    }
}
