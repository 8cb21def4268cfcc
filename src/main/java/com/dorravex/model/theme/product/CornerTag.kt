/*
 * Serializable product corner tag that pairs optional image and label themes with visibility
 * condition, alignment and tag strings, where each field defaults to null.
 */
package com.dorravex.model.theme.product

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CornerTag(
    @SerialName("visibilityCondition") val visibilityCondition: String? = null,
    @SerialName("image") val imageConfig: ImageTheme? = null,
    @SerialName("label") val label: LabelTheme? = null,
    @SerialName("alignment") val alignment: String? = null,
    @SerialName("tag") val tag: String? = null,
)
