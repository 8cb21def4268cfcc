package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a child view of a binding's root by id, the id coming first; null when there is none.
 */
object ViewLookup {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findChildViewById(id: Int, rootView: View): T = ViewBindings.findChildViewById<View>(rootView, id) as T
}
