/*
 * Holds the styling of one basket tab: its button label theme, image theme and padding.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that lacks any of these keys still decodes.
 */
@Serializable
data class Tab(
    @SerialName("button")
    val button: LabelTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("padding")
    val padding: Padding? = null,
)
