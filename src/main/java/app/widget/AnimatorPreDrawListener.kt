/*
 * A one-shot pre-draw listener that snaps a StateListAnimator to the view's current state before
 * drawing, then unregisters itself.
 */
package app.widget

import android.animation.StateListAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class AnimatorPreDrawListener(
    group: ViewGroup,
    val observer: ViewTreeObserver,
    val animator: StateListAnimator
) : ViewTreeObserver.OnPreDrawListener {
    val view: View = group

    override fun onPreDraw(): Boolean {
        animator.jumpToCurrentState()
        // A captured observer can stop being alive. In that case the listener is removed through
        // the view's current observer.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // Returning true lets the pending draw go ahead.
        return true
    }
}
