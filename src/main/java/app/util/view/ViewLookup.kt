package app.util.view

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups for the hand-written view bindings. */
object ViewLookup {
    /** The child of [root] with [id], or null when it has none. */
    @JvmStatic
    fun findView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
