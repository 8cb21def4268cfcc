/*
 * Binds the views of a card button layout under shared fields. The variant tells getRoot whether
 * the top-level view is the ConstraintLayout root or the CardView held in cardView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.ui.views.VennButton;

public final class CardButtonBinding implements ViewBinding {
    public final ViewGroup cardView;

    public final ViewGroup actionButton;

    public final ViewGroup frameLayout;

    public final View imageView;
    public final TextView titleView;
    public final View subtitleView;
    public final int variant;

    /**
     * With variant 0 or 1, getRoot returns root. Any other value makes getRoot cast cardView to
     * CardView, which throws ClassCastException unless the ViewGroup passed here is one.
     */
    public CardButtonBinding(ConstraintLayout root, ViewGroup cardView, ViewGroup actionButton, View subtitleView, View imageView, TextView titleView, ViewGroup frameLayout, int variant) {
        this.variant = variant;
        this.root = root;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.frameLayout = frameLayout;
    }
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
            case 1:
                return root;
            default:
                return (CardView) cardView;
        }
    }
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Declared after the methods but assigned in both constructors. getRootLayout returns it for
     * every variant, unlike getRoot.
     */
    public final ConstraintLayout root;

    /**
     * Fixes variant 2, so getRoot returns this CardView. The ConstraintLayout passed as rootLayout
     * becomes root and stays reachable through getRootLayout, and the frame argument yourBin is
     * stored as frameLayout.
     */
    public CardButtonBinding(CardView cardView, VennButton actionButton, TextView titleView, TextView subtitleView, ConstraintLayout rootLayout, ImageView imageView, FrameLayout yourBin) {
        this.variant = 2;
        this.cardView = cardView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.root = rootLayout;
        this.imageView = imageView;
        this.frameLayout = yourBin;
    }
}
