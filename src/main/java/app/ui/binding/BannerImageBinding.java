/*
 * Holds the banner-image row's views as fields filled straight from the constructor, with no
 * lookup or null checks, so the caller supplies every view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The banner-image category row (view_category_banner_image): its clickable container, image and title.
 */
public final class BannerImageBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, unlike ExpandedTextBinding, whose root doubles as the container;
     * here the clickable container is a separate ConstraintLayout.
     */
    public final FrameLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout imagePaddingView;
    public final ImageView imageView;
    public final TextView titleView;

    public BannerImageBinding(FrameLayout root, ConstraintLayout container, ConstraintLayout imagePaddingView,
            ImageView imageView, TextView titleView) {
        this.root = root;
        this.container = container;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Returns the FrameLayout, narrowing ViewBinding's View return type.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
