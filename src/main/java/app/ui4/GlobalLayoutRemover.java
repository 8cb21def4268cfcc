/*
 * Keeps a view together with its global layout listener so that a() can later unregister that
 * listener.
 */
package app.ui4;

import android.view.View;
import android.view.ViewTreeObserver;

import app.compose.s0_2;

public final class GlobalLayoutRemover implements s0_2 {
    public final int $r8$classId;
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * The observer argument is stored as the listener. $r8$classId only selects the switch branch
     * inside a().
     */
    public GlobalLayoutRemover(View view, GlobalLayoutObserver observer, int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.view = view;
        this.listener = observer;
    }

    // Detaches the layout listener from the view
    @Override
    public final void a() {
        switch (this.$r8$classId) {
            case 0:
                // The observer is fetched from the view at removal time rather than cached,
                // because a view's ViewTreeObserver is not guaranteed to stay the same object over
                // time.
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
                return;
            default:
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
                return;
        }
    }
}
