/*
 * Wraps a list and a two-argument transform as a callable: an index picks an element, or with
 * arity 0 a selected filter value picks its owning group.
 */
package compose

import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState

class ListItemLambda(
    val arity: Int,
    val items: List<Any?>,
    val transform: (Any?, Any?) -> Any?
) : (Any) -> Any? {

    constructor(
        items: List<Any?>,
        transform: (Any?, Any?) -> Any?
    ) : this(0, items, transform)

    operator fun invoke(index: Int): Any? {
        return transform(index, items[index])
    }

    override operator fun invoke(item: Any): Any? {
        return if (arity == 0) {
            val selected = item as FilterGroupValueState
            // first throws NoSuchElementException when no group owns the selected key; the result
            // is always Unit here.
            items
                .first { (it as FilterGroupState).valueStates.any { it.key == selected.key } }
                .let { transform(it, selected) }
            Unit
        } else {
            invoke((item as Number).toInt())
        }
    }
}
