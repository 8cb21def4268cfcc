/*
 * Serializable holder for an optional logo URL, null when the key is absent.
 */
package com.dorravex.model.theme.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationLogo(
    @SerialName("url")
    val url: String? = null
)
