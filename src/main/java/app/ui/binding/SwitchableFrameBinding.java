/*
 * Wraps a content view and a secondary view. getRoot returns contentView, cast to TextView for
 * variant 0 and to FrameLayout for every other value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableFrameBinding implements ViewBinding {
    public final int variant;
    public final View contentView;
    public final View secondaryView;

    public SwitchableFrameBinding(View contentView, View secondaryView, int variant) {
        this.variant = variant;
        this.contentView = contentView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        // The inner switches cast to FrameLayout in every branch, so variant 1 and all other
        // non-zero values behave alike. A contentView of the wrong type for its variant throws
        // ClassCastException.
        switch (variant) {
            case 0:
                return (TextView)contentView;
            case 1:
                return switch (variant) {
                    case 1 -> (FrameLayout) contentView;
                    default -> (FrameLayout) contentView;
                };
            default:
                return switch (variant) {
                    case 1 -> (FrameLayout) contentView;
                    default -> (FrameLayout) contentView;
                };
        }
    }

}
