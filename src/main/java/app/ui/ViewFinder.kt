package app.ui

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a layout's child views by id, as the hand-written view bindings look them up. */
object ViewFinder {
    /** The child of [view] with [id], or null when the layout has none. */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
