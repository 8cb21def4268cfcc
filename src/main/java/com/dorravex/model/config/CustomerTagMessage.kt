/*
 * Serializable model pairing a tag list with a message text.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The imageURL property is read from and written to the JSON key "imageUrl", and is null when
 * absent.
 */
@Serializable
data class CustomerTagMessage(
    val tags: List<String>,
    val message: String,
    @SerialName("imageUrl")
    val imageURL: String? = null
)
