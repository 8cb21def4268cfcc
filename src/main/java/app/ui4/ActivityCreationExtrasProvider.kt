/*
 * Wraps a ComponentActivity as a function value that returns its default ViewModel creation
 * extras, read from the activity on each call.
 */
package app.ui4

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val activity: ComponentActivity,
    // Every kind supplies the same extras
    private val kind: Int,
) : () -> CreationExtras {

    fun defaultExtras(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

    override fun invoke(): CreationExtras {
        return defaultExtras()
    }
}
