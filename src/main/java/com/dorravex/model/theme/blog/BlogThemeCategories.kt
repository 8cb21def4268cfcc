/*
 * Holds the serializable theme settings for a blog categories block, with defaults on every field
 * so that kotlinx.serialization can fill in any field missing from the input.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

@Serializable
data class BlogThemeCategories(
    val title: LabelTheme? = null,
    val padding: Padding = Padding.empty,
    val backgroundColor: String = "#00FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.empty,
    val cellSpacing: Int = 0,
    val columnCount: Int = 1,
    val image: ImageTheme = ImageTheme.empty,
    val heightMulitplier: Float = 1f,
) {
    companion object {
        /**
         * Shared instance built with every default, matching the empty values of the base theme
         * types.
         */
        val empty = BlogThemeCategories()
    }
}
