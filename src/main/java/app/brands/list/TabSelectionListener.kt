/*
 * When a tab is selected, applies the tab bar theme and rebinds the fast scroller. The scroller
 * gets the items of the brand section at that tab's index. The brand data comes from brandsState,
 * which callers must set before selection.
 */
package app.brands.list

import app.navigation.Tag2
import app.util.result.applyTabBarTheme as applyTabTheme
import com.google.android.material.tabs.TabLayout
import com.dorravex.model.theme.base.TabBarTheme
import com.dorravex.presentation.brands.BrandsData

class TabSelectionListener(
    val fastScroller: FastScrollerView2,
    val typefaces: Tag2,
    val tabBarTheme: TabBarTheme?,
) : TabLayout.OnTabSelectedListener {
    /**
     * While this is null, selection binds the scroller with a null theme and an empty item list.
     */
    var brandsState: BrandsData? = null

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The theme is applied only when the tab has a parent layout and a theme exists.
        tab?.parent?.let { tabLayout ->
            tabBarTheme?.let { t ->
                applyTabTheme(t, typefaces, tabLayout)
            }
        }
        val position = tab?.position ?: return
        val theme = brandsState?.vennConfig?.theme()?.brandsTheme?.scroller
        // An index past the end of the sections gives null, so the scroller is bound with an empty
        // list.
        val section = brandsState?.brands?.getOrNull(position)
        val items = section?.items ?: emptyList()
        fastScroller.bind(theme, typefaces, items)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
