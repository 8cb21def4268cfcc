/*
 * Wraps a BasketResult as a state Change, so a basket outcome can be reported like any other
 * change.
 */
package app.basket2

import app.basket.BasketResult
import app.state.Change

data class AddToBasketResult(
    val result: BasketResult,
): Change()
