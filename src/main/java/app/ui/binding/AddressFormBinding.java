/*
 * Holds the views of several different screens under one set of fields. The int variant records
 * which constructor built the binding, and so which concrete view types sit behind the fields.
 * Each constructor only copies its arguments into fields and does no lookup or check. Callers read
 * the public fields directly and cast them to the type their variant supplied, while getRoot picks
 * the top-level view by variant. The same field holds a Spinner in one variant and an ImageView or
 * a nested binding in another, so a field's meaning depends on the variant, not on its name.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.ui.product.card.legacy.BookmarkView;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.BookmarkToolbarButtonView;

public final class AddressFormBinding implements ViewBinding {
    /**
     * The typed constructors fix this to 0, 1 or 4, while the general constructor accepts any
     * value. Only 0 changes what getRoot returns.
     */
    public final int variant;
    public final LinearLayout formRoot;
    public final ViewGroup rootLayout;
    public final View titleView;
    public final View appBar;
    public final View actionView;
    /**
     * Typed as Object because the variant-4 constructor stores a ProductCornerBinding here, which
     * is a binding rather than a view, while other constructors store a Spinner, an ImageView or a
     * plain View.
     */
    public final Object leftSpinner;
    public final View errorView;
    public final Object rightSpinner;
    public final View amountView;
    public final View scrollContainer;
    public final View centerSpinner;
    public final View sendButton;
    public final View hintView;
    public final View toolbar;

    /**
     * General constructor in which the caller supplies the variant. Because rootLayout is typed
     * ConstraintLayout here, getRootLayout and getRoot succeed for any variant, except that
     * variant 0 makes getRoot return formRoot instead.
     */
    public AddressFormBinding(ConstraintLayout rootLayout, View appBar, ViewGroup actionView, Object leftSpinner,
                              Object rightSpinner, ImageView centerSpinner, View scrollContainer, TextView titleView,
                              TextView errorView, LinearLayout formRoot, TextView amountView, FrameLayout toolbar,
                              TextView sendButton, TextView hintView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.actionView = actionView;
        this.leftSpinner = leftSpinner;
        this.rightSpinner = rightSpinner;
        this.centerSpinner = centerSpinner;
        this.scrollContainer = scrollContainer;
        this.titleView = titleView;
        this.errorView = errorView;
        this.formRoot = formRoot;
        this.amountView = amountView;
        this.toolbar = toolbar;
        this.sendButton = sendButton;
        this.hintView = hintView;
    }

    /**
     * Every branch casts rootLayout the same way, so the result does not depend on the variant. It
     * throws ClassCastException when rootLayout holds another ViewGroup, as it does after the
     * variant-0 constructor, which stores a LinearLayout there.
     */
    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 3:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns formRoot, the LinearLayout passed first to the variant-0 constructor.
        // Every other value, including 4 and anything given to the general constructor, goes
        // through getRootLayout, so those instances need a ConstraintLayout in rootLayout.
        switch (variant) {
            case 0:
                return formRoot;
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 0: the root is formRoot, and rootLayout receives a second LinearLayout, so
     * getRootLayout must not be called on an instance built here.
     */
    public AddressFormBinding(LinearLayout formRoot, LinearLayout rootLayout, TextView titleView, AppBarLayout appBar,
                              MaterialButton actionView, Spinner leftSpinner, TextView errorView, Spinner rightSpinner,
                              TextView amountView, ScrollView scrollContainer, Spinner centerSpinner, TextView sendButton, TextView hintView, Toolbar toolbar) {
        this.variant = 0;
        this.formRoot = formRoot;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.appBar = appBar;
        this.actionView = actionView;
        this.leftSpinner = leftSpinner;
        this.errorView = errorView;
        this.rightSpinner = rightSpinner;
        this.amountView = amountView;
        this.scrollContainer = scrollContainer;
        this.centerSpinner = centerSpinner;
        this.sendButton = sendButton;
        this.hintView = hintView;
        this.toolbar = toolbar;
    }

    /**
     * Variant 4: leftSpinner receives a nested ProductCornerBinding and the other fields receive
     * views of yet another layout. getRoot has no case for 4 and returns rootLayout through
     * getRootLayout.
     */
    public AddressFormBinding(ConstraintLayout rootLayout, BookmarkView appBar, ConstraintLayout actionView,
                              ProductCornerBinding leftSpinner, ImageView rightSpinner, ImageView centerSpinner,
                              TextView titleView, TextView errorView, TextView amountView, LinearLayout formRoot,
                              TextView sendButton, FrameLayout scrollContainer, TextView hintView, TextView toolbar) {
        this.variant = 4;
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.actionView = actionView;
        this.leftSpinner = leftSpinner;
        this.rightSpinner = rightSpinner;
        this.centerSpinner = centerSpinner;
        this.titleView = titleView;
        this.errorView = errorView;
        this.amountView = amountView;
        this.formRoot = formRoot;
        this.sendButton = sendButton;
        this.scrollContainer = scrollContainer;
        this.hintView = hintView;
        this.toolbar = toolbar;
    }

    /**
     * Variant 1: fields named for text and spinners hold toolbar button views, a Barrier, a
     * TextInputEditText and a TextInputLayout, so readers must cast by variant rather than by
     * field name.
     */
    public AddressFormBinding(ConstraintLayout rootLayout, AccountToolbarButtonView titleView, BasketToolbarButtonView errorView,
                              BookmarkToolbarButtonView amountView, ImageView sendButton, ConstraintLayout hintView, Barrier appBar,
                              ImageView actionView, View leftSpinner, LinearLayout formRoot, ImageView rightSpinner,
                              TextInputEditText centerSpinner, TextInputLayout scrollContainer, View toolbar) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.errorView = errorView;
        this.amountView = amountView;
        this.sendButton = sendButton;
        this.hintView = hintView;
        this.appBar = appBar;
        this.actionView = actionView;
        this.leftSpinner = leftSpinner;
        this.formRoot = formRoot;
        this.rightSpinner = rightSpinner;
        this.centerSpinner = centerSpinner;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }
}
