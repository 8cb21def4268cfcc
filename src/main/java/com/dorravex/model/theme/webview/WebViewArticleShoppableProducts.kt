package com.dorravex.model.theme.webview

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode as null themes, a 40 button height and a
 * 12 inset.
 */
@Serializable
data class WebViewArticleShoppableProducts(
    // Theme for the basket button in shoppable products
    @SerialName("basketButton")
    val basketButton: LabelTheme? = null,

    // Theme for add to bag button
    @SerialName("addToBagButton")
    val addToBagButton: LabelTheme? = null,

    @SerialName("buttonHeight")
    val buttonHeight: Float = 40f,
    @SerialName("buttonInset")
    val buttonInset: Float = 12f,
)
