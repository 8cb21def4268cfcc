/*
 * Binds an already inflated view by looking up the tab layout, the toolbar title and the view
 * pager by id, in that order, and fails on the first one missing. The constructor is private, so
 * bind is the only way to get an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorravex.kaiia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The view binding of fragment_brands_tabs: the title, the brand tabs and their pager.
 */
public final class BrandMenuBinding implements ViewBinding {

    /**
     * Typed View, so bind accepts a root of any layout class.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ViewPager viewPager;

    private BrandMenuBinding(@NonNull View rootView, @NonNull TabLayout tabLayout, @NonNull TextView titleTextView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static BrandMenuBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it holds the id not found,
        // which the exception then names.
        int id = R.id.fragment_brands_tabs;
        TabLayout tabLayout = rootView.findViewById(id);
        // The nested checks stop at the first missing view: if the title is missing, the pager is
        // never looked up.
        if (tabLayout != null) {
            id = R.id.fragment_brands_toolbar_title;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView != null) {
                id = R.id.fragment_brands_view_pager;
                ViewPager viewPager = rootView.findViewById(id);
                if (viewPager != null) {
                    return new BrandMenuBinding(rootView, tabLayout, titleTextView, viewPager);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
