package com.dorravex.model.theme.plp

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styling for products shown from the user's orders: a navigation bar and
 * two product sections.
 */
@Serializable
data class DorneNiaTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    /** Section of previously purchased products */
    @SerialName("purchases")
    val purchases: DorneNiaSectionTheme? = null,
    /** Section of recommended products */
    @SerialName("recommended")
    val recommended: DorneNiaSectionTheme? = null,
)
