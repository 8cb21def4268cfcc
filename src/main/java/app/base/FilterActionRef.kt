/*
 * Wraps a FilterViewModel as a zero-argument callable whose action is picked by variant: 0
 * applies, 1 clears and 2 dismisses. The superclass gets the method name and JVM signature
 * matching that variant, while invoke sends the call through handleAction on the bound receiver.
 */
package app.base

import app.filters.state.ClearFiltersJob
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FilterActionRef(
    model: FilterViewModel,
    val variant: Int,
) : FunctionReferenceImpl(
    0,
    model,
    FilterViewModel::class.java,
    actionName(variant),
    actionSignature(variant),
    0,
), () -> Any? {

    companion object {
        private fun actionName(variant: Int): String {
            return when (variant) {
                1 -> "onClearClicked"
                2 -> "onFiltersDismiss"
                else -> "onApplyClicked"
            }
        }

        private fun actionSignature(variant: Int): String {
            return when (variant) {
                1 -> "onClearClicked()V"
                2 -> "onFiltersDismiss()V"
                else -> "onApplyClicked()V"
            }
        }
    }

    fun handleAction() {
        when (this.variant) {
            0 -> (receiver as FilterViewModel).onApplyClicked()
            1 -> {
                val receiver = receiver as FilterViewModel
                // Clearing runs ClearFiltersJob in the model's viewModelScope instead of calling
                // onClearClicked directly; launch returns at once, so handleAction finishes before
                // the clear does.
                receiver.viewModelScope.launch { ClearFiltersJob(receiver).clear() }
            }
            else -> (receiver as FilterViewModel).onFiltersDismiss()
        }
    }

    override fun invoke() {
        handleAction()
    }
}
