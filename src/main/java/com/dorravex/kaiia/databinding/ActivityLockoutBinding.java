/*
 * Wraps an inflated activity_lockout view tree so callers reach its button and message text as
 * typed fields instead of repeated lookups. inflate builds the tree unattached and hands it to
 * bind. bind looks up each required child by id and throws as soon as one is absent. The
 * constructor is private, so every instance comes through bind.
 */
package com.dorravex.kaiia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravex.kaiia.R;
import com.dorravex.ui.views.VennButton;

/** View binding of activity_lockout: the lockout message and its button. */
public final class ActivityLockoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final VennButton lockoutButton;
    @NonNull
    public final TextView lockoutMessageTextView;

    private ActivityLockoutBinding(@NonNull LinearLayout root, @NonNull VennButton lockoutButton,
            @NonNull TextView lockoutMessageTextView) {
        this.root = root;
        this.lockoutButton = lockoutButton;
        this.lockoutMessageTextView = lockoutMessageTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLockoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the returned root unattached, so the caller must place getRoot()
        // into its own container.
        return bind(inflater.inflate(R.layout.activity_lockout, null, false));
    }

    @NonNull
    public static ActivityLockoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception below names the id that actually
        // failed. For example, if the button is found but the text view isn't, the message reports
        // lockoutMessageTextView.
        int id = R.id.lockoutButton;
        VennButton lockoutButton = ViewBindings.findChildViewById(rootView, id);
        if (lockoutButton != null) {
            id = R.id.lockoutMessageTextView;
            TextView lockoutMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (lockoutMessageTextView != null) {
                // The cast expects the layout's root to be a LinearLayout. Any other root class
                // throws ClassCastException here, not the missing-view error.
                return new ActivityLockoutBinding((LinearLayout) rootView, lockoutButton, lockoutMessageTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
