/*
 * Navigation logo model whose url key may be omitted when decoding.
 */
package com.dorravex.model.theme.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageThemeNavLogo(
    @SerialName("url")
    val url: String = "",
)
