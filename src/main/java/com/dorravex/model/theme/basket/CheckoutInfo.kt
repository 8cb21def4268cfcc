/*
 * Serializable checkout title and message; each stays null when its key is absent from decoded
 * JSON.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutInfo(
    @SerialName("message")
    val message: String? = null,
    @SerialName("title")
    val title: String? = null,
)
