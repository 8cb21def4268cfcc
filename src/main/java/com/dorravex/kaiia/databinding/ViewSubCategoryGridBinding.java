/*
 * Binds view_sub_category_grid's LinearLayout root and three LinearLayout children: rootLayout,
 * onSaleTag and newProductTag. Only bind produces an instance, so the caller must supply a view
 * that is already inflated. bind looks up the three ids in order and throws with the name of the
 * first one not found.
 */
package com.dorravex.kaiia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravex.kaiia.R;

/**
 * View binding of view_sub_category_grid: three columns that the sub-category cells are spread
 * over.
 */
public final class ViewSubCategoryGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * rootLayout is looked up among the root's children by id, so it is a different view from
     * root, which getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout onSaleTag;
    @NonNull
    public final LinearLayout newProductTag;

    private ViewSubCategoryGridBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout onSaleTag, @NonNull LinearLayout newProductTag) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.onSaleTag = onSaleTag;
        this.newProductTag = newProductTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewSubCategoryGridBinding bind(@NonNull View rootView) {
        int id = R.id.rootLayout;
        LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout != null) {
            id = R.id.onSaleTag;
            LinearLayout onSaleTag = ViewBindings.findChildViewById(rootView, id);
            if (onSaleTag != null) {
                id = R.id.newProductTag;
                LinearLayout newProductTag = ViewBindings.findChildViewById(rootView, id);
                if (newProductTag != null) {
                    // The cast expects the supplied view's own class to be LinearLayout. A
                    // different root type throws ClassCastException even when all three children
                    // were found.
                    return new ViewSubCategoryGridBinding((LinearLayout) rootView, rootLayout, onSaleTag, newProductTag);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
