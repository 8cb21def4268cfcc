package app.util.compat

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/** View-tree owners for Compose content hosted in an activity's window. */
object ProductCellComposables {
    /** Makes [owner] the lifecycle owner of [view]'s tree, as composables inside it look it up. */
    @JvmStatic
    fun setBlurEffect(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
}
