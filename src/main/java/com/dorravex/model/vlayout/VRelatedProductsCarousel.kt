/*
 * Holds the styling of a related-products carousel as a kotlinx.serialization model extending
 * VLayoutItemAttributes; every field is nullable with a null default, so input that omits a key
 * still decodes and leaves that style unset.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName pins the key, so renaming a property won't change the JSON it reads.
 */
@Serializable
data class VRelatedProductsCarousel(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null,
    @SerialName("selectedBorderStyle")
    val selectedBorderStyle: BorderStyle? = null,
    @SerialName("unselectedBorderStyle")
    val unselectedBorderStyle: BorderStyle? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Float? = null,
    @SerialName("cellWidth")
    val cellWidth: Float? = null,
    @SerialName("padding")
    val padding: Padding? = null
) : VLayoutItemAttributes()
