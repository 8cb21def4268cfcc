/*
 * Serializable featured media item with a URL, media type, optional pixel size and link; missing
 * JSON keys take the declared defaults.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.MediaType
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeaturedContent(
    @SerialName("url")
    val url: String = "",
    @SerialName("type")
    val type: MediaType = MediaType.UNKNOWN,
    @SerialName("width")
    val width: Int? = null,
    @SerialName("height")
    val height: Int? = null,
    @SerialName("link")
    val link: LinkConfig? = null
) {
    // Height-to-width ratio; 1 when no height is given, width defaults to 1
    val heightMultiplier : Float
        get() {
            // Height becomes Float before dividing, so height 300 and width 200 give 1.5 rather
            // than integer 1.
            val h = height?.toFloat()?.div((width ?: 1)) ?: 1.0f
            return h
        }
}
