/*
 * Binds a circular category row. inflate builds the row from its layout, attaches it to the given
 * parent and wraps the three child views it requires. getRoot and getRootView both hand back the
 * same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorravex.kaiia.R;

public final class CategoryCircularRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * inflate sets this to the very same ConstraintLayout as root.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout imagePaddingView;
    public final ImageView imageView;
    public final TextView titleView;

    public CategoryCircularRowBinding(ConstraintLayout root, ConstraintLayout container,
                                      ConstraintLayout imagePaddingView, ImageView imageView, TextView titleView) {
        this.root = root;
        this.container = container;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** The inflated row's root, under the name the category row reads it by. */
    public final ConstraintLayout getRootView() {
        return root;
    }

    public static CategoryCircularRowBinding inflate(LayoutInflater layoutInflater,
                                                         ViewGroup parent) {
        // Inflated with attachToRoot false and then added explicitly on the next line, so parent
        // must be non-null. The row is already attached when the binding returns, and each call
        // adds one more row to parent.
        View view = layoutInflater.inflate(R.layout.view_category_circular_rows, parent, false);
        parent.addView(view);
        ConstraintLayout root = (ConstraintLayout) view;
        // viewId follows the child being looked up, so a null lookup leaves it naming that child.
        // For example, if imagePaddingView is found but imageView is not, viewId was last set to
        // R.id.imageView and the exception names it.
        int viewId = R.id.imagePaddingView;
        ConstraintLayout imagePaddingView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.imagePaddingView);

        if (imagePaddingView != null) {
            viewId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);

            if (imageView != null) {
                viewId = R.id.titleTextView;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);

                if (titleView != null) {
                    return new CategoryCircularRowBinding(root, root, imagePaddingView,
                            imageView, titleView);
                }
            }
        }

        // Reached only when a required child is absent, after the row has already been added to
        // parent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(viewId)));
    }
}
