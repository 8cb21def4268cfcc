/*
 * Holds the styling for a blog list and is read with kotlinx.serialization. Every property has a
 * default, so any key may be missing from the input, and the three label themes stay null unless
 * they are given.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlogThemeList(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("subtitleSource")
    val subtitleSource: SubtitleSource? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding(),
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00FFFFFF",
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle(),
    @SerialName("aspectRatio")
    val aspectRatio: Float? = null,
    @SerialName("elevation")
    val elevation: Float = 0f,
    @SerialName("readMoreButton")
    val readMoreButton: LabelTheme? = null,
) {
    companion object {
        /**
         * Shared instance built only from defaults. It is a data class, so callers can derive
         * variants with copy.
         */
        val empty = BlogThemeList()
    }
}
