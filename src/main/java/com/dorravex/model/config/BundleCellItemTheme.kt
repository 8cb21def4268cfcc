/*
 * Serializable styling for a bundle cell, with an image theme and an optional title label.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The title is stored under the serialized key "label", and a missing image decodes as
 * ImageTheme.empty.
 */
@Serializable
data class BundleCellItemTheme(
    val image: ImageTheme = ImageTheme.empty,
    @SerialName("label") val title: LabelTheme? = null,
)
