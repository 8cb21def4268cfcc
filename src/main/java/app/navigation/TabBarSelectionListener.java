/*
 * Restyles a tab's label when the tab is selected or unselected. Each callback finds the first
 * TextView among the tab view's children and applies a label theme to it through LabelStyler. The
 * theme comes from the selected or the normal tab style of the TabBarTheme. Reselecting a tab
 * changes nothing.
 */
package app.navigation;

import android.view.View;
import android.widget.TextView;

import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.TabBarTheme;
import com.dorravex.model.theme.base.TabStyle;

import java.util.Iterator;

import app.badges.ProductBadgeComposables;

import app.labels.LabelStyler;

import com.google.android.material.tabs.TabLayout.Tab;
import app.tabs.TabSelectedListener;
import com.google.android.material.tabs.TabLayout.TabView;

public final class TabBarSelectionListener implements TabSelectedListener {
    public final LabelScope labelScope;
    public final TabBarTheme tabBarTheme;

    public TabBarSelectionListener(TabBarTheme tabBarTheme, LabelScope labelScope) {
        this.tabBarTheme = tabBarTheme;
        this.labelScope = labelScope;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        LabelTheme labelTheme;
        TabView tabView;
        // A null tab or a tab with no view is ignored.
        if (tab == null || (tabView = tab.view) == null) {
            return;
        }
        View view = null;
        // Only the first TextView child is styled; if there is none, the method does nothing.
        Iterator it = ProductBadgeComposables.getChildren(tabView).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((View) next) instanceof TextView) {
                view = (View) next;
                break;
            }
        }
        View view2 = view;
        if (view2 != null) {
            // Stays null when there is no bar theme, no selected style, or no label in that style,
            // and null is still passed on to applyLabelTheme.
            labelTheme = null;
            TabBarTheme tabBarTheme = this.tabBarTheme;
            if (tabBarTheme != null) {
                TabStyle selectedTabStyle = tabBarTheme.getSelectedTabStyle();
                if (selectedTabStyle != null) {
                    labelTheme = selectedTabStyle.getLabel();
                }
            }
            LabelStyler.applyLabelTheme(labelTheme, this.labelScope, (TextView) view2);
        }
    }

    @Override
    public final void onTabUnselected(Tab tab) {
        LabelTheme labelTheme;
        // Unlike onTabSelected, this reads tab.view without a null check, so tab must not be null.
        TabView tabView = tab.view;
        if (tabView == null) {
            return;
        }
        View view = null;
        Iterator it = ProductBadgeComposables.getChildren(tabView).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((View) next) instanceof TextView) {
                view = (View) next;
                break;
            }
        }
        View view2 = view;
        if (view2 != null) {
            labelTheme = null;
            TabBarTheme tabBarTheme = this.tabBarTheme;
            if (tabBarTheme != null) {
                // Uses the normal tab style, so the label goes back from the selected look to the
                // default look.
                TabStyle tabStyle = tabBarTheme.getTabStyle();
                if (tabStyle != null) {
                    labelTheme = tabStyle.getLabel();
                }
            }
            LabelStyler.applyLabelTheme(labelTheme, this.labelScope, (TextView) view2);
        }
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }
}
