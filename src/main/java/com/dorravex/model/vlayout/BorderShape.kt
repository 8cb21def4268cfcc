/*
 * Border shapes; CIRCLE, serialized as "circle", is the only value.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BorderShape {
    @SerialName("circle")
    CIRCLE;
}
