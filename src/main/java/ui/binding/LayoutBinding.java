/*
 * View binding for a screen layout that comes in two forms. One constructor takes plain widgets
 * and sets layoutVariant to 0; the other takes the toolbar, fast scroller, search bar, tab and
 * pager widgets and sets it to 1. Both fill the same fields, typed broadly enough for either form,
 * so callers can hold one binding type for either layout. getRoot returns the root constraint
 * layout in both cases.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.NonSwipingViewPager;
import com.dorravex.ui.views.searchbar.SearchBarView;

import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    /**
     * 0 from the plain-widget constructor, 1 from the custom-widget one; getRoot switches on it.
     */
    public final int layoutVariant;
    public final ConstraintLayout rootView;

    /**
     * These fields use supertypes shared by both constructors' arguments, e.g. accountButton takes
     * a ConstraintLayout in one and an AccountToolbarButtonView in the other, so type-specific
     * calls need a cast.
     */
    public final View scrollerView;

    public final ViewGroup accountButton;
    public final TextView titleText;
    public final View thumbView;
    public final View progressView;
    public final View actionButton;
    public final View searchBar;
    public final ViewGroup contentPager;
    public final View toolbar;
    public final FrameLayout tabLayout;

    public LayoutBinding(ConstraintLayout rootView, Button actionButton,
                         ImageView thumbView, FrameLayout tabLayout,
                         ImageView scrollerView, ImageView progressView,
                         TextView titleText, LinearLayout contentPager, ConstraintLayout accountButton, TextView toolbar,
                         ImageView searchBar) {
        // Parameter order differs from field order; each widget is matched to its field by name,
        // not position.
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.thumbView = thumbView;
        this.tabLayout = tabLayout;
        this.scrollerView = scrollerView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.contentPager = contentPager;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
        this.accountButton = accountButton;
    }

    public LayoutBinding(ConstraintLayout rootView, AccountToolbarButtonView accountButtonNew,
                                BasketToolbarButtonView actionButtonNew, FastScrollerThumbView thumbViewNew,
                                FastScrollerView scrollerViewNew, ProgressBar progressViewNew,
                                SearchBarView searchBarMain, TabLayout tabLayoutNew,
                                MaterialToolbar toolbarNew, TextView titleTextNew,
                                NonSwipingViewPager contentPagerNew) {
        // Parameters again come in a different order from the other constructor; each is assigned
        // to the field with the matching role.
        this.layoutVariant = 1;
        this.rootView = rootView;

        this.accountButton = accountButtonNew;
        this.actionButton = actionButtonNew;
        this.thumbView = thumbViewNew;
        this.scrollerView = scrollerViewNew;
        this.progressView = progressViewNew;
        this.searchBar = searchBarMain;
        this.tabLayout = tabLayoutNew;
        this.toolbar = toolbarNew;
        this.titleText = titleTextNew;
        this.contentPager = contentPagerNew;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the result does not depend on layoutVariant.
        switch (layoutVariant) {
            case 1: return rootView;
            default: return rootView;
        }
    }
}
