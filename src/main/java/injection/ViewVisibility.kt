package injection

import android.view.View

/** Shows the view, or removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** Shows the view, or takes it out of the layout (GONE). */
fun View.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)
