package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of view_v_category_row, the category's product row (VCategoryRow): its title and
 * subtitle, the products' recycler view, the loading spinner and the Compose header; the root is
 * also the container.
 */
public final class AddressViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final Barrier topBarrier;

    public AddressViewBinding(ConstraintLayout root, ComposeView composeView, ProgressBar progressBar,
            RecyclerView recyclerView, ConstraintLayout container, TextView subtitleTextView, TextView titleTextView,
            Barrier topBarrier) {
        this.root = root;
        this.composeView = composeView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.container = container;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.topBarrier = topBarrier;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
