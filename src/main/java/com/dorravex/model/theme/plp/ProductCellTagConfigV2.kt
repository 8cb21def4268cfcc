/*
 * Describes a serializable product cell tag, whose icon settings are read from the JSON key image.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the input still decode.
 */
@Serializable
data class ProductCellTagConfigV2(
    val title: String = "",
    val tag: String? = null,
    val type: String = "",
    val labelStyle: LabelTheme? = null,
    @SerialName("image") val imageTheme: ProductCellTagIconConfig? = null,
)
