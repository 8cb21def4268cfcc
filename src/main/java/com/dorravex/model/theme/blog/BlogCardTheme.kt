/*
 * Groups the styling for a blog card: image, optional title and description labels, padding,
 * background color and border.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization fills any field missing from the input with its default, so title and
 * description stay null unless given.
 */
@Serializable
data class BlogCardTheme(
    val image: ImageTheme = ImageTheme.empty,
    val title: LabelTheme? = null,
    val description: LabelTheme? = null,
    val padding: Padding = Padding.empty,
    val backgroundColor: String = "#00FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.empty
)
