/*
 * Holds the settings for a vertical-layout item that shows a list of image strings, with optional
 * size, spacing, colors, background image and links.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

@Serializable
data class VStackImage(
    val backgroundColor: ColorConfig? = null,
    val backgroundImage: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val imageSpacing: Int? = null,
    val images: List<String> = emptyList(),
    val imageColor: ColorConfig? = null,
    val links: List<LinkConfig>? = null
) : VLayoutItemAttributes()
