/*
 * Lists the alignment values that a serialized config may name.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Alignment {
    /**
     * Input must use these lowercase names, so "Left" would not match.
     */
    @SerialName("left") Left,
    @SerialName("center") Center,
    @SerialName("right") Right,
    @SerialName("start") Start,
    @SerialName("end") End
}
