/*
 * Holds the views of a table-rows category row, handed in already found. Its root is a
 * FrameLayout, apart from the clickable ConstraintLayout container.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The table-rows category row (view_category_table_rows): its clickable container, image and title.
 */
public final class TableRowsBinding implements ViewBinding {
    /**
     * Unlike PlainTextBinding, this root is a FrameLayout, so code that handles both rows alike
     * should go through getRoot as a View, or use container.
     */
    public final FrameLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout imagePaddingView;
    public final ImageView imageView;
    public final TextView titleView;

    public TableRowsBinding(FrameLayout root, ConstraintLayout container, ConstraintLayout imagePaddingView,
            ImageView imageView, TextView titleView) {
        this.root = root;
        this.container = container;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Narrows the return type to FrameLayout, so callers can use the root as a frame without
     * casting.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
