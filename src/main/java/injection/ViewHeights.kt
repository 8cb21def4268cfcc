package injection

import android.view.View

/** Gives [view] a fixed [height] in pixels (the same as [ViewUtils.setHeight]). */
fun setHeight(height: Int, view: View) = ViewUtils.setHeight(height, view)
