/*
 * Wraps an inflated layout plus up to three child views and reports its root through
 * ViewBinding.getRoot, picking a FrameLayout, ConstraintLayout or LinearLayout accessor by the
 * kind stored at construction. Two constructors take kind from the caller, and the other two fix
 * kind 0 or kind 5 and put their views in set slots. For kind 5 the root sits in primaryView
 * rather than group, and asConstraintLayout follows that.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding that holds one of several layouts, chosen by a kind discriminator.
 */
public final class DynamicViewBinding implements ViewBinding {

    /**
     * Discriminates which View type this instance delegates to.
     */
    public final int kind;
    public final ViewGroup group;
    public final View primaryView;
    public final View secondaryView;
    public final View trailingView;

    // ---- Constants identifying the delegate View type ----
    static final int KIND_FRAME_LAYOUT = 0;
    static final int KIND_CONSTRAINT_LAYOUT_1 = 1;
    static final int KIND_CONSTRAINT_LAYOUT_2 = 2;
    static final int KIND_FRAME_LAYOUT_2 = 3;
    static final int KIND_LINEAR_LAYOUT = 4;
    static final int KIND_CONSTRAINT_LAYOUT_3 = 5;
    static final int KIND_LINEAR_LAYOUT_2 = 6;

    // ---- Constructors, each setting the kind discriminator and the fields ----

    public DynamicViewBinding(@NonNull ViewGroup root,
            @Nullable View view1, @Nullable View view2,
            @Nullable TextView textView, int kind) {
        this.kind = kind;
        this.group = root;
        this.primaryView = view1;
        this.secondaryView = view2;
        this.trailingView = textView;
    }

    /**
     * This constructor and the one above both take five arguments ending in an int. A call whose
     * arguments fit both, such as a ViewGroup second and a TextView fourth, or null for all three
     * middle views, is ambiguous and won't compile without a cast.
     */
    public DynamicViewBinding(@NonNull ViewGroup root,
            @Nullable ViewGroup group1, @Nullable View view,
            @Nullable View view2, int kind) {
        this.kind = kind;
        this.group = root;
        this.primaryView = group1;
        // Note the order: the third argument becomes trailingView and the fourth becomes
        // secondaryView.
        this.trailingView = view;
        this.secondaryView = view2;
    }

    public DynamicViewBinding(@NonNull FrameLayout root,
            @NonNull TextView textView,
            @NonNull InstagramDottedImageView view,
            @Nullable FrameLayout layout) {
        this.kind = KIND_FRAME_LAYOUT;
        this.group = root;
        this.trailingView = textView;
        this.secondaryView = view;
        this.primaryView = layout;
    }

    /**
     * Fixes kind 5, with the ConstraintLayout root in primaryView and the optional FrameLayout in
     * group, so getRoot reaches the root through the default branch of asConstraintLayout.
     */
    public DynamicViewBinding(@NonNull ConstraintLayout root,
            @Nullable FrameLayout layout,
            @NonNull ConstraintLayout layout2,
            @NonNull ImageView view) {
        this.kind = KIND_CONSTRAINT_LAYOUT_3;
        this.primaryView = root;
        this.group = layout;
        this.trailingView = layout2;
        this.secondaryView = view;
    }

    // ---- Interface method ----

    @NonNull
    @Override
    public final View getRoot() {
        // Kinds 0, 3 and any unknown value resolve to a FrameLayout, kinds 1, 2 and 5 to a
        // ConstraintLayout, and kinds 4 and 6 to a LinearLayout.
        return switch (kind) {
            case KIND_FRAME_LAYOUT -> asFrameLayout();
            case KIND_FRAME_LAYOUT_2 -> asFrameLayout();
            case KIND_CONSTRAINT_LAYOUT_1 -> asConstraintLayout();
            case KIND_CONSTRAINT_LAYOUT_2 -> asConstraintLayout();
            case KIND_CONSTRAINT_LAYOUT_3 -> asConstraintLayout();
            case KIND_LINEAR_LAYOUT -> asLinearLayout();
            case KIND_LINEAR_LAYOUT_2 -> asLinearLayout();
            default -> asFrameLayout();
        };
    }

    @NonNull
    public final FrameLayout asFrameLayout() {
        return switch (kind) {
            case KIND_FRAME_LAYOUT -> (FrameLayout) group;
            case KIND_FRAME_LAYOUT_2 -> (FrameLayout) group;
            default -> (FrameLayout) group;
        };
    }

    @NonNull
    private LinearLayout asLinearLayout() {
        return switch (kind) {
            case KIND_LINEAR_LAYOUT -> (LinearLayout) group;
            case KIND_LINEAR_LAYOUT_2 -> (LinearLayout) group;
            default -> (LinearLayout) group;
        };
    }

    @NonNull
    public final ConstraintLayout asConstraintLayout() {
        // Kinds 1 and 2 cast group. Any other kind, kind 5 included, casts primaryView, so a
        // kind-5 binding must hold its ConstraintLayout there, as the four-argument
        // ConstraintLayout constructor does.
        return switch (kind) {
            case KIND_CONSTRAINT_LAYOUT_1 -> (ConstraintLayout) group;
            case KIND_CONSTRAINT_LAYOUT_2 -> (ConstraintLayout) group;
            default -> (ConstraintLayout) primaryView;
        };
    }
}
