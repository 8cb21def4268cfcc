package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a child view of a binding's root by id, typed as the caller expects. */
object ViewBindingUtils {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
