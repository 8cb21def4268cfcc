package extensions

import android.view.View

/** Gives [view] a fixed width of [width] pixels. */
fun setViewWidth(width: Int, view: View) {
    val params = view.layoutParams ?: return
    params.width = width
    view.layoutParams = params
}
