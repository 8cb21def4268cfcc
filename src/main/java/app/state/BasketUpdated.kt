/*
 * Product state result carrying the basket state after an update.
 */
package app.state

import basket.BasketState

internal data class BasketUpdated(
    val result: BasketState,
) : ProductStateResult()
