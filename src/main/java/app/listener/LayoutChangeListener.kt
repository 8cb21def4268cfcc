package app.listener

import android.view.View
import app.sidebar.StickyHeaderDecoration

/**
 * The app's layout-change listener, one class for several owners chosen by kind. Kind 2: the sticky
 * header decoration drops its cached header when the list is laid out anew (a new width measures the
 * header again).
 */
class LayoutChangeListener(private val owner: Any, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (kind == 2) (owner as StickyHeaderDecoration).currentHeader = null
    }
}
