/*
 * Zero-argument callbacks for the filter sheet, chosen by variant: 0 applies, 1 clears and 2 only
 * dismisses, each closing the fragment. Any other variant returns the fragment's activity and
 * serves as a view-model owner producer.
 */
package app.base

import app.filters.state.ClearFiltersJob
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FilterSheetAction(
    val fragment: FilterFragment,
    val variant: Int,
) : Lambda<Any?>(0), () -> Any? {

    // Variants 0-2 run a sheet action; any other variant supplies the hosting activity.
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                invoke2()
                Unit
            }
            1 -> {
                invoke2()
                Unit
            }
            2 -> {
                invoke2()
                Unit
            }
            else -> fragment.requireActivity()
        }
    }

    fun invoke2() {
        val a = variant
        val b = fragment
        when (a) {
            0 -> {
                val i = FilterFragment.REQUEST_CODE
                b.viewModel.onApplyClicked()
                b.dismiss()
            }
            1 -> {
                val i = FilterFragment.REQUEST_CODE
                val model = b.viewModel
                // The clear job is launched and not awaited, so dismiss runs at once; the job
                // lives in the view model's scope, not the fragment's.
                model.viewModelScope.launch { ClearFiltersJob(model).clear() }
                b.dismiss()
            }
            else -> b.dismiss()
        }
    }
}
