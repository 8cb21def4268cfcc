/*
 * Wraps an inflated layout whose root may be a FrameLayout, a ConstraintLayout or a LinearLayout,
 * plus up to two child views, and reports that root through ViewBinding.getRoot. The kind fixed at
 * construction decides which typed accessor getRoot calls, and every accessor casts the same
 * container field, so kind must agree with the container's real class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding that holds one of several container layouts, chosen by a kind discriminator.
 */
public final class ContainerBinding implements ViewBinding {

    /**
     * Discriminates which View type this instance delegates to.
     */
    public final int kind;
    /**
     * The root view for every kind; its runtime class must match what kind implies, or getRoot
     * throws ClassCastException.
     */
    public final ViewGroup container;
    public final View primaryView;
    public final View secondaryView;

    // ---- Constants identifying the delegate View type ----
    static final int KIND_FRAME_LAYOUT = 0;
    static final int KIND_FRAME_LAYOUT_2 = 1;
    static final int KIND_CONSTRAINT_LAYOUT = 2;
    static final int KIND_FRAME_LAYOUT_3 = 3;
    static final int KIND_FRAME_LAYOUT_4 = 4;
    static final int KIND_LINEAR_LAYOUT = 5;

    // ---- Constructors, each setting the kind discriminator and the fields ----

    public ContainerBinding(@NonNull ViewGroup root,
            @Nullable View view,
            @Nullable View view2,
            int kind) {
        this.kind = kind;
        this.container = root;
        this.primaryView = view;
        this.secondaryView = view2;
    }

    /**
     * Fixes kind 4 and stores the arguments crosswise: textView goes to secondaryView and layout2
     * goes to primaryView.
     */
    public ContainerBinding(@NonNull FrameLayout root,
            @NonNull TextView textView,
            @NonNull FrameLayout layout2) {
        this.kind = KIND_FRAME_LAYOUT_4;
        this.container = root;
        this.secondaryView = textView;
        this.primaryView = layout2;
    }

    // ---- Interface method ----

    @NonNull
    @Override
    public final View getRoot() {
        // Kinds 0, 1, 3 and 4 resolve to a FrameLayout, kind 5 to a LinearLayout, and kind 2 or
        // any other value to a ConstraintLayout; for example, kind 5 with a FrameLayout container
        // fails the cast.
        return switch (kind) {
            case KIND_FRAME_LAYOUT -> asFrameLayout();
            case KIND_FRAME_LAYOUT_2 -> asFrameLayout();
            case KIND_CONSTRAINT_LAYOUT -> asConstraintLayout();
            case KIND_FRAME_LAYOUT_3 -> asFrameLayout();
            case KIND_FRAME_LAYOUT_4 -> asFrameLayout();
            case KIND_LINEAR_LAYOUT -> asLinearLayout();
            default -> asConstraintLayout();
        };
    }

    @NonNull
    public final FrameLayout asFrameLayout() {
        // Every branch returns the same cast, so this works for any kind whose container is a
        // FrameLayout.
        return switch (kind) {
            case KIND_FRAME_LAYOUT -> (FrameLayout) container;
            case KIND_FRAME_LAYOUT_2 -> (FrameLayout) container;
            case KIND_FRAME_LAYOUT_3 -> (FrameLayout) container;
            default -> (FrameLayout) container;
        };
    }

    @NonNull
    private LinearLayout asLinearLayout() {
        return switch (kind) {
            case KIND_LINEAR_LAYOUT -> (LinearLayout) container;
            default -> (LinearLayout) container;
        };
    }

    @NonNull
    private ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case KIND_CONSTRAINT_LAYOUT -> (ConstraintLayout) container;
            default -> (ConstraintLayout) container;
        };
    }
}
