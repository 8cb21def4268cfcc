package app.sidebar

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r1_2
import timber.log.Timber

class StickyHeaderTouchListener(
    private val decoration: StickyHeaderDecoration
) : r1_2 {

    // Swallow presses that land on the sticky header
    override fun b(
        recyclerView: RecyclerView,
        motionEvent: MotionEvent
    ): Boolean {
        // Returning true takes the DOWN event away from the items under the header. With no header
        // the limit is 0, so only touches at y <= 0 are taken. Errors are logged and the touch is
        // not taken.
        return try {
            motionEvent.action == MotionEvent.ACTION_DOWN &&
                    motionEvent.y <= (decoration.currentHeader?.second?.itemView?.bottom
                        ?: 0)
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent) {

    }

    override fun a() {

    }
}
