/*
 * Wraps the optional shoppable-products button theme that web view modals decode from theme data.
 */
package com.dorravex.model.theme.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing articleShoppableProducts key decodes as null.
 */
@Serializable
data class WebViewModalButtonsTheme(

    // Article shoppable products button theme
    @SerialName("articleShoppableProducts")
    val articleShoppableProducts: WebViewArticleShoppableProducts? = null,
)
