/*
 * Serializable order settings; when fields are absent from the input, cancellation is disallowed
 * and the cancellation window is zero minutes.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderConfig(
    @SerialName("allowsCancellation")
    val allowsCancellation: Boolean = false,
    @SerialName("cancellationWindowInMinutes")
    val cancellationWindowInMinutes: Int = 0
)
