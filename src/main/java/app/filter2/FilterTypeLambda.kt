/*
 * Defers one call of block with the captured filter type; every caseId value leads to that same
 * call.
 */
package app.filter2

import app.filters.state.FilterGroupValueState

class FilterTypeLambda(private val block: Function1<FilterGroupValueState, Unit>, private val filterType: FilterGroupValueState, private val caseId: Int) : Function0<Unit> {
    override fun invoke() {
        when (caseId) {
            0 -> this.block.invoke(filterType)
            else -> block.invoke(filterType)
        }
    }
}
