/*
 * Exposes the corner tags of a product card. bind locates the new, on-sale and out-of-stock tags
 * inside a FrameLayout and fails with the resource name of the first missing one. The constructors
 * let other layouts reuse the same fields with their own variant, which selects the root type that
 * getRoot casts rootLayout to through the typed getters. Those getters cast regardless of the
 * variant, so a caller must use the one that matches the layout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.dorravex.kaiia.R;

public final class ProductCornerBinding implements ViewBinding {
    // Several layouts share this binding; the variant decides the type of the root view.
    public final int variant;
    /**
     * Holds whichever root the constructor was given. Its runtime type must match what getRoot
     * casts to for the stored variant.
     */
    public final ViewGroup rootLayout;
    public final View component;
    public final View newProductCornerTag;
    public final View onSaleCornerTag;
    public final View outOfStockCornerTag;

    public ProductCornerBinding(ViewGroup rootLayout, ViewGroup component, View newProductCornerTag,
                                View onSaleCornerTag, View outOfStockCornerTag, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.component = component;
        this.newProductCornerTag = newProductCornerTag;
        this.onSaleCornerTag = onSaleCornerTag;
        this.outOfStockCornerTag = outOfStockCornerTag;
    }

    public static ProductCornerBinding bind(View view) {
        // Throws ClassCastException before any lookup if view is not a FrameLayout. The same view
        // is later stored as both rootLayout and component.
        FrameLayout layout = (FrameLayout) view;
        // id follows the tag being looked up, so the exception names the first missing one. For
        // example, with the new-product tag present but no on-sale tag, id is R.id.onSaleCornerTag
        // when the throw is reached.
        int id = R.id.newProductCornerTag;
        TextView newProductCornerTag = (TextView) ViewBindings.findChildViewById(view, R.id.newProductCornerTag);

        if (newProductCornerTag != null) {
            id = R.id.onSaleCornerTag;
            TextView onSaleCornerTag = (TextView) ViewBindings.findChildViewById(view, R.id.onSaleCornerTag);

            if (onSaleCornerTag != null) {
                id = R.id.outOfStockCornerTag;
                TextView outOfStockCornerTag = (TextView) ViewBindings.findChildViewById(view, R.id.outOfStockCornerTag);

                if (outOfStockCornerTag != null) {
                    // Variant 8 has no case of its own in getRoot, so it falls to the default
                    // branch and returns this FrameLayout through getRootFrameLayout.
                    return new ProductCornerBinding(layout, layout, newProductCornerTag, onSaleCornerTag, outOfStockCornerTag, 8);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * All branches cast the same way, so this returns a FrameLayout or throws ClassCastException
     * for any instance whose root is another type.
     */
    public final FrameLayout getRootFrameLayout() {
        switch (variant) {
            case 5:
                return (FrameLayout) rootLayout;
            case 7:
                return (FrameLayout) rootLayout;
            default:
                return (FrameLayout) rootLayout;
        }
    }

    public final LinearLayout getRootLinearLayout() {
        switch (variant) {
            case 1:
                return (LinearLayout) rootLayout;
            case 2:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    public final ConstraintLayout getRootConstraintLayout() {
        switch (variant) {
            case 3:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        // Mapping: 0 gives a CoordinatorLayout; 1, 2 and 4 a LinearLayout; 3 and 6 a
        // ConstraintLayout; 5, 7 and every other value a FrameLayout. A root of any other type
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootLayout;
            case 1:
                return getRootLinearLayout();
            case 2:
                return getRootLinearLayout();
            case 3:
                return getRootConstraintLayout();
            case 4:
                return getRootLinearLayout();
            case 5:
                return getRootFrameLayout();
            case 6:
                return getRootConstraintLayout();
            case 7:
                return getRootFrameLayout();
            default:
                return getRootFrameLayout();
        }
    }

    /**
     * Fills the same fields with a different argument order: an ImageView arrives as
     * newProductCornerTag, component comes third, and a ViewGroup arrives as onSaleCornerTag.
     */
    public ProductCornerBinding(ViewGroup rootLayout, ImageView newProductCornerTag, View component,
                                ViewGroup onSaleCornerTag, View outOfStockCornerTag, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.newProductCornerTag = newProductCornerTag;
        this.component = component;
        this.onSaleCornerTag = onSaleCornerTag;
        this.outOfStockCornerTag = outOfStockCornerTag;
    }
}
