/*
 * Holds a footer link's title, type and payload, decoded by kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class FooterLink(
    @SerialName("payload")
    val payload: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("type")
    val type: String? = null,
)
