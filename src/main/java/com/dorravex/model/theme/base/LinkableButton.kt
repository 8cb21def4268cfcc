/*
 * Serializable pairing of a LabelTheme with a LinkConfig; neither has a default, so decoding fails
 * if either key is missing.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkableButton(
    @SerialName("label")
    val label: LabelTheme,
    @SerialName("link")
    val link: LinkConfig,
)
