/*
 * Holds two optional flags, frequency and quantity, that kotlinx.serialization reads and writes.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to false, but an explicit null in the data stays null.
 */
@SerialName("SubscriptionOptions")
@Serializable
data class SubscriptionOptions(
    @SerialName("frequency")
    val frequency: Boolean? = false,
    @SerialName("quantity")
    val quantity: Boolean? = false
)
