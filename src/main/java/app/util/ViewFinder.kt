package app.util

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks views up by id for the hand-written view bindings. */
object ViewFinder {
    /** The child of [root] with [id], or null when it has none. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
