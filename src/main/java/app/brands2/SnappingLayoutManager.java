package app.brands2;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * This is a smooth scroller: give it a target position and start it to scroll there.
 */
public final class SnappingLayoutManager extends LinearSmoothScroller {

    // Snap the target view to the start of the list.
    @Override public final int getVerticalSnapPreference() {
        return -1;
    }

    public SnappingLayoutManager(Context context, int orientation) {
        super(context);
    }
}
