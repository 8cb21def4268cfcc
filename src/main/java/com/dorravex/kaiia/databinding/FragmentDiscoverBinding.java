/*
 * Binds fragment_discover's TabLayout and ViewPager under a LinearLayout root. inflate inflates
 * against the optional parent but never lets the inflater attach the view. It adds the root to the
 * parent only when attachToParent is true, and then delegates to bind. bind resolves both children
 * by id and throws, naming the id, when either is absent.
 */
package com.dorravex.kaiia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorravex.kaiia.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_discover: the category tabs over their pager. */
public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private FragmentDiscoverBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // for that parent. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite its @Nullable
            // annotation, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new FragmentDiscoverBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
