/*
 * View event holding a url string, with Poko-generated equals, hashCode and toString.
 */
package app.basket4

import dev.drewhamilton.poko.Poko

@Poko class ToWebCheckout(
    val url: String
) : ViewEvent()
