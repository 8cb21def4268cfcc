/*
 * Signals through a Change that variations must be chosen for the given productId.
 */
package app.basket2

import app.state.Change

data class GoToVariationSelector(
    val productId: String,
) : Change()
