/*
 * Two-argument callable bound to a FilterViewModel that forwards a group and one of its values to
 * onFilterValueClicked. The superclass records arity 2, the method name and its JVM signature, and
 * variant plays no part in dispatch.
 */
package app.base

import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class OnFilterValueClickedRef(
    model: FilterViewModel,
    val variant: Int,
) : FunctionReferenceImpl(
    2,
    model,
    FilterViewModel::class.java,
    "onFilterValueClicked",
    "onFilterValueClicked(Lcom/dorravex/android/ui/filters/presentation/FilterGroupState;Lcom/dorravex/android/ui/filters/presentation/FilterGroupValueState;)V",
    0,
), (FilterGroupState, FilterGroupValueState) -> Any? {

    fun onFilterValueClicked2(p0: FilterGroupState, p1: FilterGroupValueState) {
        (receiver as FilterViewModel).onFilterValueClicked(p0, p1)
    }

    override fun invoke(p1: FilterGroupState, p2: FilterGroupValueState) {
        onFilterValueClicked2(p1, p2)
    }
}
