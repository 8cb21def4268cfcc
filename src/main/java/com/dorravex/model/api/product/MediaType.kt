/*
 * Maps lowercase JSON media-type strings to enum constants.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MediaType {
    @SerialName("image")
    IMAGE,

    @SerialName("video")
    VIDEO,

    /**
     * Matches only the literal "unknown" string.
     */
    @SerialName("unknown")
    UNKNOWN
}
