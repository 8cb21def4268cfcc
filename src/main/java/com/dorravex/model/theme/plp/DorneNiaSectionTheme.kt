/*
 * Serializable section theme grouping a product cell theme, a background color string and a title
 * label theme; each key missing from the input decodes to null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DorneNiaSectionTheme(
    @SerialName("productCell")
    val productCell: ProductListThemeProductCell? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("title")
    val title: LabelTheme? = null
)
