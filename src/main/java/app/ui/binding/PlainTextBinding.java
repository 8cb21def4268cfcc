/*
 * Holds the views of a plain-text category row, handed in already found. getRoot gives the
 * ConstraintLayout root that callers attach or measure.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The plain-text category row (view_category_plain_text); the root is also the clickable container.
 */
public final class PlainTextBinding implements ViewBinding {
    /**
     * Every field is final and set only by the constructor, so a binding keeps the same views for
     * its whole life.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout imagePaddingView;
    public final ImageView imageView;
    public final TextView titleView;

    public PlainTextBinding(ConstraintLayout root, ConstraintLayout container, ConstraintLayout imagePaddingView,
            ImageView imageView, TextView titleView) {
        this.root = root;
        this.container = container;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use it as a
     * ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
