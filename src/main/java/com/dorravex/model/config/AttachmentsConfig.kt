/*
 * Attachment settings decoded by kotlinx.serialization from the keys tags, defaultUrl and
 * metafieldKey.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any of these keys may be absent and then decodes to null.
 */
@Serializable
data class AttachmentsConfig(
    @SerialName("tags") val tags: Map<String, String>? = null,
    @SerialName("defaultUrl") val defaultUrl: String? = null,
    @SerialName("metafieldKey") val metafieldKey: String? = null
)
