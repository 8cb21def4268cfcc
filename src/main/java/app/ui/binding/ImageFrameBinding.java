/*
 * Wraps a FrameLayout root with an ImageView and a second FrameLayout. getRoot returns root
 * whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final int variant;

    /**
     * Arguments arrive in the order root, imageView, frameLayout, which differs from the order the
     * fields are declared in.
     */
    public ImageFrameBinding(FrameLayout root, ImageView imageView, FrameLayout frameLayout, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            default:
                return root;
        }
    }
}
