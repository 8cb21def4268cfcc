/*
 * Serializable layout attributes for a product tag carousel: a list of tags plus optional styling
 * values that stay null when omitted.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VProductTagCarousel(
    @SerialName("tags")
    val tags: List<VProductTagData> = emptyList(),
    @SerialName("spacing")
    val spacing: Float? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("tagTheme")
    val tagTheme: VProductTagTheme? = null,
    @SerialName("widthMultiplier")
    val widthMultiplier: Float? = null,
) : VLayoutItemAttributes()
