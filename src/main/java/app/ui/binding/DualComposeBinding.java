/*
 * Holds two ComposeViews. The first is the root that getRoot returns for every variant, and the
 * second is reachable only through secondaryComposeView.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class DualComposeBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ComposeView secondaryComposeView;

    public final int variant;

    /**
     * composeView1 becomes secondaryComposeView.
     */
    public DualComposeBinding(ComposeView composeView, ComposeView composeView1, int variant) {
        this.variant = variant;
        this.composeView = composeView;
        this.secondaryComposeView = composeView1;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            default:
                return composeView;
        }
    }

}
