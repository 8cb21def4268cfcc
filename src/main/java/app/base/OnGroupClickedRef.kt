/*
 * One-argument callable bound to a FilterViewModel that forwards each group click to
 * onGroupClicked; the superclass holds arity 1, the name and JVM signature, and variant does not
 * affect dispatch.
 */
package app.base

import app.filters.state.FilterGroupState
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class OnGroupClickedRef(
    model: FilterViewModel,
    val variant: Int,
) : FunctionReferenceImpl(
    1,
    model,
    FilterViewModel::class.java,
    "onGroupClicked",
    "onGroupClicked(Lcom/dorravex/android/ui/filters/presentation/FilterGroupState;)V",
    0,
), (FilterGroupState) -> Any? {

    fun onGroupClicked2(p0: FilterGroupState) {
        (receiver as FilterViewModel).onGroupClicked(p0)
    }

    override fun invoke(p1: FilterGroupState) {
        onGroupClicked2(p1)
    }
}
