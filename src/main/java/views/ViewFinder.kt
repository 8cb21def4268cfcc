package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view bindings' lookup of a child view by id (androidx.viewbinding.ViewBindings). */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
