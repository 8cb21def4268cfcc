/*
 * View event holding a product id, with Poko-generated equals, hashCode and toString.
 */
package app.basket4

import dev.drewhamilton.poko.Poko

@Poko class ToVariationSelector(
    val productId: String
) : ViewEvent()
