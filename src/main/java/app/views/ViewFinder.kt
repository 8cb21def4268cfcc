package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a child view of a binding's root by id, the id coming first.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
