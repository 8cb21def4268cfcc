/*
 * Holds the views of a search screen in typed final fields, set once by the single constructor,
 * with no variant and no child lookup. getRoot returns the ConstraintLayout root. Unlike the
 * variant-based bindings in this package, every field has one fixed type, so callers need no
 * casts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.ui.views.searchbar.SearchBarView;

public final class SearchScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final ComposeView composeTop;
    public final ComposeView composeBottom;
    public final FloatingActionButton fab;
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final View divider;
    public final SearchBarView searchBar;
    public final SearchToolbarButtonView searchToolbarButton;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    /**
     * Takes fourteen views in the order the fields are declared and stores each one as passed. No
     * argument is checked for null, so a missing view shows up only when a caller uses that field.
     */
    public SearchScreenBinding(
            ConstraintLayout root,
            AppBarLayout appBar,
            ComposeView composeTop,
            ComposeView composeBottom,
            FloatingActionButton fab,
            ImageView backIcon,
            ImageView clearIcon,
            View divider,
            SearchBarView searchBar,
            SearchToolbarButtonView searchToolbarButton,
            ConstraintLayout contentLayout,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView
    ) {
        this.root = root;
        this.appBar = appBar;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.fab = fab;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.searchBar = searchBar;
        this.searchToolbarButton = searchToolbarButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    /**
     * Always returns root, since this binding has no variant to consult.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
