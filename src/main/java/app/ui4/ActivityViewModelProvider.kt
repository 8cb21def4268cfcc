/*
 * Exposes either a ComponentActivity's default ViewModel factory or its ViewModel store through
 * one function value, chosen by kind. Callers must cast the Any result to the type their kind
 * yields.
 */
package app.ui4

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    // Even kinds from 0 to 16 supply the factory, every other kind the store
    private val kind: Int,
) : () -> Any {

    fun defaultFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun viewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }

    override fun invoke(): Any {
        // For example, kind 4 yields the factory, while kind 5, kind 18 or kind -2 yields the
        // store.
        return if (kind in (0..16) && (kind % 2 == 0)) {
            defaultFactory()
        } else {
            viewModelStore()
        }
    }
}
