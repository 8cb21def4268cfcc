package app.fragments

import app.orders.OrderState

/**
 * Click handler for a rendered order; passes [item] to [block].
 */
class ItemClickAction(
    val block: (OrderState) -> Unit,
    val item: OrderState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every kind passes item to block unchanged, so kind never changes the click.
        when (kind) {
            0 -> block(item)
            1 -> block(item)
            else -> block(item)
        }
    }
}
