/*
 * Binds a filter group and one of its values to a two-argument action, so it can run as a
 * no-argument callback; every kind calls it identically.
 */
package app.ui.callbacks

import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState

class BoundInvokeAction(
    val action: (FilterGroupState, FilterGroupValueState) -> Unit,
    val target: FilterGroupState,
    val argument: FilterGroupValueState,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> action(target, argument)
            else -> action(target, argument)
        }
    }
}
