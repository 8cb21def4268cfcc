package androidx.recyclerview.widget

import android.view.MotionEvent

/**
 * The shrunk form of the RecyclerView library's [RecyclerView.OnItemTouchListener] that the app's
 * list listeners implement: b = onInterceptTouchEvent, a = onRequestDisallowInterceptTouchEvent.
 */
interface r1_2 : RecyclerView.OnItemTouchListener {
    fun b(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean

    fun onTouchEvent(event: MotionEvent)

    fun a()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = b(rv, e)

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = onTouchEvent(e)

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = a()
}
