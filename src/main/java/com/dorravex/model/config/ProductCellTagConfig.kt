/*
 * Describes a tag's colors, border, font, padding, text, image and corner radius as one
 * kotlinx-serializable data class.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that leaves out any key; the style
 * fields then stay null, while title and type fall back to an empty string.
 */
@Serializable
data class ProductCellTagConfig(
    val backgroundColor: ColorConfig? = null,
    val borderColor: ColorConfig? = null,
    val borderWidth: Int? = null,
    val fontColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val fontType: FontType? = null,
    val padding: Int? = null,
    val paddingV2: Padding? = null,
    val title: String = "",
    val tag: String? = null,
    val imageUrl: String? = null,
    val type: String = "",
    val cornerRadius: Int? = null,
)
