package app.startscreen

import app.home.start.StartFragmentReadyStateItem

/**
 * Passes a fixed start screen item to a click handler; both indexes behave the same.
 */
class ItemClickRunnable(
    private val function: (StartFragmentReadyStateItem) -> Unit,
    private val pageItem: StartFragmentReadyStateItem,
    private val index: Int
) : () -> Unit {
    /**
     * The item is fixed at construction, so every invocation passes the same item to function.
     */
    override fun invoke() {
        when (index) {
            0 -> function(pageItem)
            else -> function(pageItem)
        }
    }
}
