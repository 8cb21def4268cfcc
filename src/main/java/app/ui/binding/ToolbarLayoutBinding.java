/*
 * Groups a ConstraintLayout root, an AppBarLayout and four ViewGroups. getRoot and getRootLayout
 * both return root for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup contentContainer;
    public final AppBarLayout appBar;
    public final ViewGroup divider;
    public final ConstraintLayout root;
    public final ViewGroup footerView;

    public final ViewGroup bottomContainer;

    /**
     * The parameters quantityPickerView and qtyContainer are stored under the names footerView and
     * bottomContainer.
     */
    public ToolbarLayoutBinding(ConstraintLayout root, AppBarLayout appBar, ViewGroup divider,
                                ViewGroup contentContainer, ViewGroup quantityPickerView, ViewGroup qtyContainer, int variant) {
        this.variant = variant;
        this.root = root;
        this.appBar = appBar;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.footerView = quantityPickerView;
        this.bottomContainer = qtyContainer;
    }

    public final ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            default:
                return root;
        }
    }
}
