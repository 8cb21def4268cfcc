/*
 * Pairs a ConstraintLayout root with a ComposeView inside it. The variant is stored, but getRoot
 * and getRootLayout return root for every value.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ComposeView composeView;

    /**
     * The second argument, container, is stored as composeView.
     */
    public ComposeContainerBinding(ConstraintLayout root, ComposeView container, int variant) {
        this.variant = variant;
        this.root = root;
        this.composeView = container;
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
