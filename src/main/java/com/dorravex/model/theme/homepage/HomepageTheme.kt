/*
 * Groups the optional navigation bar and concierge button themes for serialization.
 */
package com.dorravex.model.theme.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let either key be missing from the input.
 */
@Serializable
data class HomepageTheme(
    @SerialName("navigationBar")
    val navigationBar: HomepageNavBarTheme? = null,
    val conciergeButton: ConciergeButtonThemes? = null,
)
