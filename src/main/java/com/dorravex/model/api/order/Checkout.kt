/*
 * Holds a checkout's id, web URL and optional completion time; each field has a default, so JSON
 * that lacks any of them still decodes.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Checkout(
    @SerialName("id") val id: String = "",
    @SerialName("webUrl") val webUrl: String = "",
    @SerialName("completedAt") val completedAt: String? = null,
)
