/*
 * Groups the themes a web view applies to its navigation bar and modal buttons, decoded together
 * from one serialized object.
 */
package com.dorravex.model.theme.webview

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an object without either key still decodes.
 */
@Serializable
data class WebViewTheme(
    // Navigation bar component theme
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,

    // Modal buttons theme
    @SerialName("modalButtons")
    val modalButtons: WebViewModalButtonsTheme? = null,

)
