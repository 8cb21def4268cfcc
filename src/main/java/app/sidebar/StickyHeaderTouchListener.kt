/*
 * Intercepts ACTION_DOWN events at or above the bottom of the cached header, so presses there skip
 * the items beneath. RecyclerView then sends the rest of that gesture to the empty onTouchEvent.
 */
package app.sidebar

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class StickyHeaderTouchListener(
    private val decoration: StickyHeaderDecoration
) : RecyclerView.OnItemTouchListener {

    // Swallow presses that land on the sticky header
    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView,
        motionEvent: MotionEvent
    ): Boolean {
        return try {
            // With no cached header the bound is 0, so only touches at y <= 0 are taken.
            motionEvent.action == MotionEvent.ACTION_DOWN &&
                    motionEvent.y <= (decoration.currentHeader?.second?.itemView?.bottom
                        ?: 0)
        } catch (exception: Exception) {
            // On failure the event is logged and left to the list.
            Timber.e(exception)
            false
        }
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
