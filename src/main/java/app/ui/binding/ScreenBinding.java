/*
 * Binds three screen layouts that share a ConstraintLayout root, storing each layout's children in
 * one set of broadly typed fields. Each constructor fixes its own kind, from 0 to 2, and places
 * its views by position, so the real class of a field depends on kind. getRoot returns rootLayout
 * whatever the kind, while getWebView works only for kind 2.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.ui.account.addresses.singleAddressScreen.BillingShippingAddressView;
import com.dorravex.ui.views.VennButton;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding that holds one of several screen layouts, chosen by a kind discriminator.
 */
public final class ScreenBinding implements ViewBinding {

    /**
     * Discriminates which View type this instance delegates to.
     */
    public final int kind;
    public final ConstraintLayout rootLayout;
    /**
     * A FrameLayout in kinds 0 and 2, and a LinearLayout in kind 1.
     */
    public final ViewGroup headerLayout;
    /**
     * Typed as View because it holds an AppBarLayout in kinds 0 and 1 but an ImageView in kind 2.
     */
    public final View appBarLayout;
    /**
     * A Space in kind 0, a LinearLayout in kind 1 and a LottieAnimationView in kind 2.
     */
    public final View spaceView;
    public final VennButton actionButton;
    public final TextView titleView;
    /**
     * A ConstraintLayout in kind 0, the address view in kind 1 and a ComposeView in kind 2.
     */
    public final ViewGroup contentLayout;
    /**
     * A TextView in kind 0, a ScrollView in kind 1, and in kind 2 the progress bar, which may be
     * null.
     */
    public final View footerView;
    /**
     * Typed as ViewGroup so it can hold the Toolbar of kinds 0 and 1 or the WebView of kind 2.
     */
    public final ViewGroup toolbar;

    // ---- Constants identifying the delegate View type ----
    static final int KIND_CONSTRAINT_LAYOUT = 0;
    static final int KIND_CONSTRAINT_LAYOUT_2 = 1;
    static final int KIND_CONSTRAINT_LAYOUT_3 = 2;

    // ---- Constructors, each setting the kind discriminator and the fields ----

    public ScreenBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout frameLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull Space space,
            @NonNull VennButton button,
            @NonNull TextView textView,
            @NonNull ConstraintLayout layout,
            @NonNull TextView textView2,
            @NonNull Toolbar toolbar) {
        this.kind = KIND_CONSTRAINT_LAYOUT;
        this.rootLayout = root;
        this.headerLayout = frameLayout;
        this.appBarLayout = appBarLayout;
        this.spaceView = space;
        this.actionButton = button;
        this.titleView = textView;
        this.contentLayout = layout;
        this.footerView = textView2;
        this.toolbar = toolbar;
    }

    /**
     * The kind-1 parameters come in a different order from kind 0's, so match arguments by name,
     * not by position.
     */
    public ScreenBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull BillingShippingAddressView contentLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull VennButton button,
            @NonNull LinearLayout spaceView,
            @NonNull ScrollView footerView,
            @NonNull TextView titleView,
            @NonNull Toolbar toolbar) {
        this.kind = KIND_CONSTRAINT_LAYOUT_2;
        this.rootLayout = root;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.actionButton = button;
        this.spaceView = spaceView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public ScreenBinding(@NonNull ConstraintLayout root,
            @NonNull ComposeView composeView,
            @NonNull VennButton button,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout,
            @NonNull LottieAnimationView lottieView,
            @Nullable ProgressBar progressBar,
            @NonNull TextView textView,
            @NonNull WebView webView) {
        this.kind = KIND_CONSTRAINT_LAYOUT_3;
        this.rootLayout = root;
        this.contentLayout = composeView;
        this.actionButton = button;
        this.appBarLayout = imageView;
        this.headerLayout = frameLayout;
        this.spaceView = lottieView;
        // footerView stays null when no progress bar is passed, so kind-2 callers must check it
        // for null.
        this.footerView = progressBar;
        this.titleView = textView;
        this.toolbar = webView;
    }

    /** The web view of a kind-2 layout (the blog post screen), held in toolbar. */
    public final WebView getWebView() {
        // There is no kind check here: on kind 0 or 1, toolbar is a Toolbar, so this cast throws
        // ClassCastException.
        return (WebView) toolbar;
    }

    // ---- Interface method ----

    @NonNull
    @Override
    public final View getRoot() {
        // Every branch returns rootLayout, so the root never depends on kind.
        return switch (kind) {
            case KIND_CONSTRAINT_LAYOUT -> getRootLayout();
            case KIND_CONSTRAINT_LAYOUT_2 -> getRootLayout();
            case KIND_CONSTRAINT_LAYOUT_3 -> getRootLayout();
            default -> getRootLayout();
        };
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return switch (kind) {
            case KIND_CONSTRAINT_LAYOUT -> rootLayout;
            case KIND_CONSTRAINT_LAYOUT_2 -> rootLayout;
            case KIND_CONSTRAINT_LAYOUT_3 -> rootLayout;
            default -> rootLayout;
        };
    }
}
