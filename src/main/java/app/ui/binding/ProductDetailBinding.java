/*
 * Binds the views of two product-screen layouts under one set of fields. The constructor chosen
 * sets variant to 0 or 1 and decides which concrete types the fields hold. getRoot returns root
 * for both variants. Readers must know the variant to cast the fields correctly, since the same
 * field name refers to different widgets in each.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.ui.basket.QuantityPickerView;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;

public final class ProductDetailBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final TextView titleView;
    /**
     * A BookmarkView in variant 1 and an AccountToolbarButtonView in variant 0 are both assigned
     * here, so each must be a FrameLayout for the assignment to compile.
     */
    public final FrameLayout primaryButton;
    public final ConstraintLayout contentLayout;
    public final View appBar;
    public final View secondaryButton;
    public final TextView subtitleView;
    public final View contentView;
    public final View footerView;
    public final View listView;
    public final View toolbar;

    /**
     * Variant 1: contentView, listView and toolbar hold TextViews, and footerView holds a
     * QuantityPickerView.
     */
    public ProductDetailBinding(ConstraintLayout root, TextView titleView, BookmarkView primaryButton,
                                ConstraintLayout contentLayout, View appBar, ImageView secondaryButton,
                                TextView subtitleView, TextView contentView, QuantityPickerView footerView,
                                TextView listView, TextView toolbar) {
        this.variant = 1;
        this.root = root;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    /**
     * Variant 0: contentView is a ComposeView, footerView a ProgressBar, listView a RecyclerView
     * and toolbar a Toolbar. The parameter order differs from the variant-1 constructor, so
     * argument positions do not carry over between the two.
     */
    public ProductDetailBinding(ConstraintLayout root, AccountToolbarButtonView primaryButton,
                                AppBarLayout appBar, BasketToolbarButtonView secondaryButton,
                                ComposeView contentView, TextView titleView, ProgressBar footerView,
                                RecyclerView listView, ConstraintLayout contentLayout, TextView subtitleView, Toolbar toolbar) {
        this.variant = 0;
        this.root = root;
        this.primaryButton = primaryButton;
        this.appBar = appBar;
        this.secondaryButton = secondaryButton;
        this.contentView = contentView;
        this.titleView = titleView;
        this.footerView = footerView;
        this.listView = listView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Both variants use the ConstraintLayout root, so the switch has only a default branch.
        switch (variant) {
            default:
                return root;
        }
    }
}
