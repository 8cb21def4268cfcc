/*
 * Holds two TextViews, and the first one doubles as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * The first argument, named subtitleView, becomes titleView and the root. The second, named
     * imageView, becomes subtitleView.
     */
    public TwoTextBinding(TextView subtitleView, TextView imageView) {
        this.titleView = subtitleView;
        this.subtitleView = imageView;
    }

    @Override
    public final View getRoot() { return titleView; }
}
