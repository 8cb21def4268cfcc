/*
 * Holds the discover-more row's root FrameLayout and its textView, looked up once by id in bind.
 */
package app.category2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravex.kaiia.R;

/**
 * View binding of view_holder_discover_more: the "discover more" row under the categories.
 */
public final class ViewHolderDiscoverMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView textView;

    /**
     * Private, so bind is the only way to make one.
     */
    private ViewHolderDiscoverMoreBinding(@NonNull FrameLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewHolderDiscoverMoreBinding bind(@NonNull View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        // A layout without R.id.textView fails here, naming the missing resource.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView));
        }
        // The root view must be a FrameLayout, or this cast throws.
        return new ViewHolderDiscoverMoreBinding((FrameLayout) rootView, textView);
    }
}
