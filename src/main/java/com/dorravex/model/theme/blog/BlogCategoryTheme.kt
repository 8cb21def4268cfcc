/*
 * Serializable styling for a blog category entry: image, title label, padding, background color
 * and border, each read from the same-named JSON key.
 */
package com.dorravex.model.theme.blog

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted keys take defaults; title defaults to null, while image, though nullable, defaults to
 * ImageTheme.empty.
 */
@Serializable
data class BlogCategoryTheme(
    @SerialName("image")
    val image: ImageTheme? = ImageTheme.empty,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("backgroundColor")
    val backgroundColor: String = "#00ffffff",  //default value is transparent
    @SerialName("borderStyle")
    val borderStyle: BorderStyle = BorderStyle.empty
)
