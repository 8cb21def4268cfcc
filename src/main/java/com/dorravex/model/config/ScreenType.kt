/*
 * Two presentation kinds, decoded from the strings "modal" and "full".
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ScreenType {
    @SerialName("modal")
    Modal,

    @SerialName("full")
    Full,
}
