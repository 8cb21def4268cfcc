/*
 * Holds a link's settings as a serializable data class; every property has a default, so keys
 * missing from the input decode to an empty type or null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The imageUrl property maps to the serialized key iconUrl.
 */
@Serializable
data class LinkConfig(
    val type: String = "",
    val title: String? = null,
    val blogTitle: String? = null,
    val fallbackWebUrl: String? = null,
    val payload: String? = null,
    val payloadAndroid: String? = null,
    val requiredTag: String? = null,
    @SerialName("iconUrl") val imageUrl: String? = null,
    val image: ImageTheme? = null,
    val readableTitle: String? = null,
    val showDetails: Boolean? = null,
)
