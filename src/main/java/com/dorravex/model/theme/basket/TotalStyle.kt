/*
 * Two total styles, serialized under the lowercase names "standard" and "minimal".
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TotalStyle {
    @SerialName("standard")
    Standard,

    @SerialName("minimal")
    Minimal
}
