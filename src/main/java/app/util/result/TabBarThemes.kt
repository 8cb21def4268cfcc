package app.util.result

import android.widget.TextView
import app.navigation.DimensionUtils
import app.navigation.Tag2
import com.dorravex.model.theme.base.TabBarTheme
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.p_2

/**
 * Styles a tab strip as [theme] says: the label colours of unselected and selected tabs, the
 * selected tab's indicator colour and height (dp), and each tab label's font as its tab's style
 * names it. Values the theme leaves out keep the strip's own.
 */
fun applyTabBarTheme(theme: TabBarTheme, typefaces: Tag2, tabLayout: TabLayout) {
    val normalColor = theme.tabStyle?.label?.textStyle?.textColor
    val selectedColor = theme.selectedTabStyle?.label?.textStyle?.textColor
    if (normalColor != null && selectedColor != null) {
        tabLayout.setTabTextColors(p_2.i1(normalColor), p_2.i1(selectedColor))
    }
    theme.selectedTabStyle?.indicatorColor?.let { tabLayout.setSelectedTabIndicatorColor(p_2.i1(it)) }
    theme.selectedTabStyle?.indicatorHeight?.let { tabLayout.setSelectedTabIndicatorHeight(DimensionUtils.dp(it)) }
    for (index in 0 until tabLayout.tabCount) {
        val tab = tabLayout.getTabAt(index) ?: continue
        val style = (if (tab.isSelected) theme.selectedTabStyle else theme.tabStyle) ?: continue
        val typeface = typefaces.getTypefaceByName(style.label.textStyle.fontStyle) ?: continue
        // The tab's label is the TextView among its view's children.
        for (child in 0 until tab.view.childCount) {
            (tab.view.getChildAt(child) as? TextView)?.typeface = typeface
        }
    }
}
