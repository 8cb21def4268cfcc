/*
 * Binds the product results screen: the inflate overloads inflate its layout, and bind looks up
 * each required child by id, then builds a kind-0 binding or throws when a view is absent. A
 * second constructor builds a kind-1 binding for a business details form, which reuses the same
 * fields for different views; the form getters at the end cast those views back to their real
 * types. Each getter is valid only for the kind whose constructor put that type in the field,
 * while getRoot returns rootLayout for both kinds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
import androidx.viewbinding.ViewBinding;
import com.dorravex.kaiia.R;
import com.dorravex.ui.views.VennButton;

public final class ProductResultsBinding implements ViewBinding {

    /**
     * Discriminates which View type this instance delegates to.
     */
    public final int kind;
    /**
     * The root ConstraintLayout in both kinds, and the only view that getRoot ever returns.
     */
    public final ConstraintLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final View backButton;
    public final View backButtonLayout;
    public final ViewGroup basketToolbarEndButtonView;
    public final View endOfHiddenTextView;
    public final TextView hiddenTitleTextView;
    public final View logoImageView;
    public final View noResultsView;
    public final View productResultsProgressBar;
    /**
     * Null in kind 1, which has no list, so check kind before using it.
     */
    public final RecyclerView recyclerView;
    public final View contentLayout;
    public final View sortButton;
    public final View titleEndBarrier;
    public final TextView titleTextView;
    public final ViewGroup toggleStyleButton;
    public final Toolbar toolbar;
    /** Kind 1 only: the form's scroll view (null in kind 0). */
    public final ScrollView scrollView;

    // ---- Constructors, each setting the kind discriminator and the fields ----

    public ProductResultsBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView backButton, @NonNull FrameLayout backButtonLayout,
            @NonNull FrameLayout basketToolbarEndButtonView, @NonNull Space endOfHiddenTextView,
            @NonNull TextView hiddenTitleTextView, @NonNull ImageView logoImageView,
            @NonNull TextView noResultsView, @NonNull ProgressBar productResultsProgressBar,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView sortButton, @NonNull Barrier titleEndBarrier,
            @NonNull TextView titleTextView, @NonNull RowsColumnsButtonView toggleStyleButton,
            @NonNull Toolbar toolbar) {
        // Kind 0 keeps every slot under its own name. rootLayout and contentLayout both end up
        // holding the root, because bind passes the same view for both parameters.
        this.kind = 0;
        this.rootLayout = root;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.backButtonLayout = backButtonLayout;
        this.basketToolbarEndButtonView = basketToolbarEndButtonView;
        this.endOfHiddenTextView = endOfHiddenTextView;
        this.hiddenTitleTextView = hiddenTitleTextView;
        this.logoImageView = logoImageView;
        this.noResultsView = noResultsView;
        this.productResultsProgressBar = productResultsProgressBar;
        this.recyclerView = recyclerView;
        this.contentLayout = rootLayout;
        this.sortButton = sortButton;
        this.titleEndBarrier = titleEndBarrier;
        this.titleTextView = titleTextView;
        this.toggleStyleButton = toggleStyleButton;
        this.toolbar = toolbar;
        this.scrollView = null;
    }

    public ProductResultsBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull TextInputEditText firstEditText, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText secondEditText, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText thirdEditText, @NonNull TextInputLayout thirdInputLayout,
            @NonNull PhoneNumberView phoneNumberView, @NonNull VennButton button,
            @NonNull ScrollView scrollView, @NonNull TextView titleView,
            @NonNull Toolbar toolbar, @NonNull TextInputEditText fourthEditText,
            @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputEditText fifthEditText,
            @NonNull TextInputLayout fifthInputLayout) {
        this.kind = 1;
        this.rootLayout = root;
        this.appBarLayout = appBarLayout;
        // Kind 1 places its form views in the kind-0 fields by position, not by name. The branch
        // location, business name and business type edit texts go to contentLayout, logoImageView
        // and backButtonLayout, and their input layouts go to backButton, sortButton and
        // basketToolbarEndButtonView.
        this.contentLayout = firstEditText;
        this.backButton = firstInputLayout;
        this.logoImageView = secondEditText;
        this.sortButton = secondInputLayout;
        this.backButtonLayout = thirdEditText;
        this.basketToolbarEndButtonView = thirdInputLayout;
        // The phone number view and the save button take the endOfHiddenTextView and noResultsView
        // slots, which getPhoneNumberView and getSaveButton read back.
        this.endOfHiddenTextView = phoneNumberView;
        this.noResultsView = button;
        // In kind 1, both title fields hold the title, and scrollView the form's scroll view.
        this.titleTextView = titleView;
        this.scrollView = scrollView;
        this.hiddenTitleTextView = titleView;
        this.toolbar = toolbar;
        // The fourth and fifth edit texts take productResultsProgressBar and titleEndBarrier,
        // which getTradeLicenseEditText and getVatNumberEditText read back; toolbar keeps the same
        // role in both kinds.
        this.productResultsProgressBar = fourthEditText;
        this.recyclerView = null;
        this.titleEndBarrier = fifthEditText;
        // fifthInputLayout fits the ViewGroup-typed toggleStyleButton slot, because
        // TextInputLayout is a ViewGroup.
        this.toggleStyleButton = fifthInputLayout;
    }

    // ---- Interface method ----

    @NonNull
    @Override
    public final View getRoot() {
        // Every branch, the default included, returns rootLayout, so the root never depends on
        // kind.
        return switch (kind) {
            case 0 -> getRootLayout();
            case 1 -> getRootLayout();
            default -> getRootLayout();
        };
    }

    @NonNull
    private ConstraintLayout getRootLayout() {
        return switch (kind) {
            case 0 -> rootLayout;
            case 1 -> rootLayout;
            default -> rootLayout;
        };
    }

    /** The progress bar shown until the first results are in (kind 0). */
    @NonNull
    public ProgressBar getProductsProgressBar() {
        // The cast does not check kind. On a kind-1 binding this field holds the trade license
        // edit text, so the cast throws ClassCastException.
        return (ProgressBar) productResultsProgressBar;
    }

    /** Inflates the product results screen with no parent. */
    @NonNull
    public static ProductResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes of the layout's root,
        // since there is no parent to build layout params from.
        return inflate(inflater, null);
    }

    /** Inflates the product results screen, adding it to parent when attachToParent is set. */
    @NonNull
    public static ProductResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. Adding it to parent happens afterwards, and only when
        // attachToParent is true and parent is non-null, so a null parent skips the attach without
        // any error.
        ProductResultsBinding binding = inflate(inflater, parent);
        if (attachToParent && parent != null) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    /**
     * Inflate view and obtain an instance of the binding.
     *
     * @param inflater the inflater used to create the view
     * @param parent the parent used for layout parameters; the view is not attached to it
     *
     * @return The new instance.
     */
    @NonNull
    public static ProductResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
            // Inflates activity_product_results, using parent only for layout params, then hands
            // the unattached root to bind, which throws if the layout lacks a required child.
            return bind(inflater.inflate(R.layout.activity_product_results, parent, false));
    }

    /**
     * Binds the given root.
     *
     * @param rootView the inflated view hierarchy
     * @return A binding for the root.
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    private static ProductResultsBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still names the view that was
        // missing, and the code after the block can report it.
        int id;
        // Each lookup that returns null breaks out of this labelled block to the throw below. Only
        // a run that passes every check reaches the return, so only a complete hierarchy yields a
        // binding.
        missingId: {
                id = R.id.appBarLayout;
                AppBarLayout appBarLayout = (AppBarLayout) views.ViewFinder.findChildViewById(id, rootView);
                if (appBarLayout == null) {
                    break missingId;
                }
                id = R.id.backButton;
                ImageView backButton = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
                if (backButton == null) {
                    break missingId;
                }
                id = R.id.backButtonLayout;
                FrameLayout backButtonLayout = (FrameLayout) views.ViewFinder.findChildViewById(id, rootView);
                if (backButtonLayout == null) {
                    break missingId;
                }
                id = R.id.basketToolbarEndButtonView;
                FrameLayout basketToolbarEndButtonView = (FrameLayout) views.ViewFinder.findChildViewById(id, rootView);
                if (basketToolbarEndButtonView == null) {
                    break missingId;
                }
                id = R.id.endOfHiddenTextView;
                Space endOfHiddenTextView = (Space) views.ViewFinder.findChildViewById(id, rootView);
                if (endOfHiddenTextView == null) {
                    break missingId;
                }
                id = R.id.hiddenBackButtonLayout;
                FrameLayout hiddenBackButtonLayout = (FrameLayout) views.ViewFinder.findChildViewById(id, rootView);
                if (hiddenBackButtonLayout == null) {
                    break missingId;
                }
                id = R.id.hiddenTitleTextView;
                TextView hiddenTitleTextView = (TextView) views.ViewFinder.findChildViewById(id, rootView);
                if (hiddenTitleTextView == null) {
                    break missingId;
                }
                id = R.id.logoImageView;
                ImageView logoImageView = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
                if (logoImageView == null) {
                    break missingId;
                }
                id = R.id.noResultsView;
                TextView noResultsView = (TextView) views.ViewFinder.findChildViewById(id, rootView);
                if (noResultsView == null) {
                    break missingId;
                }
                id = R.id.productResultsProgressBar;
                ProgressBar productResultsProgressBar = (ProgressBar) views.ViewFinder.findChildViewById(id, rootView);
                if (productResultsProgressBar == null) {
                    break missingId;
                }
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) views.ViewFinder.findChildViewById(id, rootView);
                if (recyclerView == null) {
                    break missingId;
                }
                // The root itself must be a ConstraintLayout; if it is not, this cast throws
                // ClassCastException rather than the missing-view error.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                id = R.id.sortButton;
                ImageView sortButton = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
                if (sortButton == null) {
                    break missingId;
                }
                id = R.id.titleEndBarrier;
                Barrier titleEndBarrier = (Barrier) views.ViewFinder.findChildViewById(id, rootView);
                if (titleEndBarrier == null) {
                    break missingId;
                }
                id = R.id.titleTextView;
                TextView titleTextView = (TextView) views.ViewFinder.findChildViewById(id, rootView);
                if (titleTextView == null) {
                    break missingId;
                }
                id = R.id.toggleStyleButton;
                RowsColumnsButtonView toggleStyleButton = (RowsColumnsButtonView) views.ViewFinder.findChildViewById(id, rootView);
                if (toggleStyleButton == null) {
                    break missingId;
                }
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) views.ViewFinder.findChildViewById(id, rootView);
                if (toolbar == null) {
                    break missingId;
                }
                // Arguments must follow the kind-0 constructor's parameter order exactly. Swapping
                // same-typed neighbours, such as the three ImageViews or the three TextViews,
                // would still compile but would bind the wrong views.
                return new ProductResultsBinding(rootLayout, appBarLayout, backButton, backButtonLayout, basketToolbarEndButtonView, endOfHiddenTextView, hiddenTitleTextView, logoImageView, noResultsView, productResultsProgressBar, recyclerView, rootLayout, sortButton, titleEndBarrier, titleTextView, toggleStyleButton, toolbar);
        }
        // getResourceName turns the numeric id kept from the failed lookup into its resource name
        // for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ---- Kind 1 (the business details form): its views under the form's names ----

    public TextInputEditText getBranchLocationEditText() {
        // Use only on kind 1. On kind 0, contentLayout holds the ConstraintLayout root, so this
        // cast throws ClassCastException.
        return (TextInputEditText) contentLayout;
    }

    public TextInputEditText getBusinessNameEditText() {
        // On kind 0 this field holds the logo ImageView, so the cast throws; use it only on kind
        // 1.
        return (TextInputEditText) logoImageView;
    }

    public TextInputEditText getBusinessTypeEditText() {
        // On kind 0 this field holds a FrameLayout, so the cast throws; use it only on kind 1.
        return (TextInputEditText) backButtonLayout;
    }

    public PhoneNumberView getPhoneNumberView() {
        // On kind 0 this field holds the Space, not a phone number view; use it only on kind 1.
        return (PhoneNumberView) endOfHiddenTextView;
    }

    public VennButton getSaveButton() {
        // On kind 0 this slot holds the no-results TextView, not the save button; use it only on
        // kind 1.
        return (VennButton) noResultsView;
    }

    public TextInputEditText getTradeLicenseEditText() {
        // On kind 0 this field holds the ProgressBar, so the cast throws; use it only on kind 1.
        return (TextInputEditText) productResultsProgressBar;
    }

    public TextInputEditText getVatNumberEditText() {
        // On kind 0 this field holds the Barrier, so the cast throws; use it only on kind 1.
        return (TextInputEditText) titleEndBarrier;
    }
}
