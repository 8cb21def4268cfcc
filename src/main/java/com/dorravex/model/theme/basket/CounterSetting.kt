/*
 * Three counter display modes, each decoded from the JSON strings "always", "never" or "notEmpty".
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CounterSetting {
    @SerialName("always")
    Always,
    @SerialName("never")
    Never,
    @SerialName("notEmpty")
    NotEmpty,
}
