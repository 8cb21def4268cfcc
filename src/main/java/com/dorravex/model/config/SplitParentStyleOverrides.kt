/*
 * Serializable pair of optional id and style strings, each null when its key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SplitParentStyleOverrides(
    @SerialName("id")
    val id: String? = null,
    @SerialName("style")
    val style: String? = null
)
