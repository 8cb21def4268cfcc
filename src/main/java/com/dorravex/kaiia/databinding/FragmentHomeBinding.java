/*
 * Binds fragment_home's thirteen required child views under a FrameLayout root and exposes each as
 * a typed public field. inflate inflates against the optional parent without attaching, adds the
 * root itself only on request, then calls bind. Unlike the other bindings, bind resolves every id
 * from one array in a loop. It then casts the results by position in a single constructor call, so
 * the id order and the cast order must stay in step.
 */
package com.dorravex.kaiia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.kaiia.R;
import com.dorravex.ui.views.searchbar.SearchBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of fragment_home, the homepage screen: its toolbar (logo, title, homepage switcher,
 * blog icon, search button, search bar), the Compose content, and the support launchers (the
 * floating button, the text button and the concierge menu over its overlay).
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout standardToolbarLayout;
    @NonNull
    public final ImageView homepageSwitcher;
    @NonNull
    public final ImageView toolbarLogo;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageView homepageBlogIcon;
    @NonNull
    public final SearchToolbarButtonView searchEndToolbarButtonView;
    @NonNull
    public final SearchBarView searchBarView;
    @NonNull
    public final ComposeView composableContent;
    @NonNull
    public final View overlay;
    @NonNull
    public final ComposeView conciergeContent;
    @NonNull
    public final Button textFloatingButton;
    @NonNull
    public final FloatingActionButton floatingActionButton;

    private FragmentHomeBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout standardToolbarLayout, @NonNull ImageView homepageSwitcher,
            @NonNull ImageView toolbarLogo, @NonNull TextView toolbarTitle, @NonNull ImageView homepageBlogIcon,
            @NonNull SearchToolbarButtonView searchEndToolbarButtonView, @NonNull SearchBarView searchBarView,
            @NonNull ComposeView composableContent, @NonNull View overlay, @NonNull ComposeView conciergeContent,
            @NonNull Button textFloatingButton, @NonNull FloatingActionButton floatingActionButton) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.standardToolbarLayout = standardToolbarLayout;
        this.homepageSwitcher = homepageSwitcher;
        this.toolbarLogo = toolbarLogo;
        this.toolbarTitle = toolbarTitle;
        this.homepageBlogIcon = homepageBlogIcon;
        this.searchEndToolbarButtonView = searchEndToolbarButtonView;
        this.searchBarView = searchBarView;
        this.composableContent = composableContent;
        this.overlay = overlay;
        this.conciergeContent = conciergeContent;
        this.textFloatingButton = textFloatingButton;
        this.floatingActionButton = floatingActionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root, while the inflater is kept from
        // attaching; attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The position of each id is its contract with the constructor call below, because
        // views[i] is cast to the type of the field at the same position. Inserting an id before
        // toolbarTitle would move it from index 4 to 5, and the TextView cast at index 4 would
        // then hit the wrong view.
        int[] ids = {R.id.appBarLayout, R.id.standardToolbarLayout, R.id.homepageSwitcher, R.id.toolbarLogo,
                R.id.toolbarTitle, R.id.homepageBlogIcon, R.id.searchEndToolbarButtonView, R.id.searchBarView,
                R.id.composableContent, R.id.overlay, R.id.conciergeContent, R.id.textFloatingButton,
                R.id.floatingActionButton};
        View[] views = new View[ids.length];
        // The loop throws at the first null lookup. The message therefore names only the earliest
        // missing id in array order, even when later ids are also absent.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Index 9, overlay, is passed without a cast because its field is a plain View. Every
        // other element is cast to its field's type, so a layout view of another class throws
        // ClassCastException here.
        return new FragmentHomeBinding((FrameLayout) rootView, (AppBarLayout) views[0], (LinearLayout) views[1],
                (ImageView) views[2], (ImageView) views[3], (TextView) views[4], (ImageView) views[5],
                (SearchToolbarButtonView) views[6], (SearchBarView) views[7], (ComposeView) views[8], views[9],
                (ComposeView) views[10], (Button) views[11], (FloatingActionButton) views[12]);
    }
}
