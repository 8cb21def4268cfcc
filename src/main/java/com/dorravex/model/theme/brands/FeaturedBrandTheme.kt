/*
 * Pairs optional label and image styling, decoded with kotlinx.serialization from the keys label
 * and image.
 */
package com.dorravex.model.theme.brands

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let either key be absent from the input.
 */
@Serializable
data class FeaturedBrandTheme(
    @SerialName("label") val labelTheme: LabelTheme? = null,
    @SerialName("image") val imageTheme: ImageTheme? = null,
)
