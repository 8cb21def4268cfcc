/*
 * Describes a start-screen image by its URL and an optional link configuration.
 */
package com.dorravex.model.theme.startscreen

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode as null.
 */
@Serializable
data class StartScreenThemeImage(
    @SerialName("url")
    val url: String? = null,
    @SerialName("link")
    val link: LinkConfig? = null
)
