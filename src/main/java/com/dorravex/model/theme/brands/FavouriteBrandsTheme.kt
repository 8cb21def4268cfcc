/*
 * Groups optional styling values (a colour string, header and title labels, a list, a placeholder
 * image and a height) that kotlinx.serialization decodes as one object.
 */
package com.dorravex.model.theme.brands

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys still decode; the JSON key placeholderImage
 * fills the image property.
 */
@Serializable
data class FavouriteBrandsTheme(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("header")
    val header: LabelTheme? = null,
    @SerialName("list")
    val list: ListTheme? = null,
    @SerialName("placeholderImage")
    val image: ImageTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("height")
    val height: Int? = null,
)
