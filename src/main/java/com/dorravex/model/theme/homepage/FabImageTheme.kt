package com.dorravex.model.theme.homepage

import kotlinx.serialization.Serializable

/**
 * Theme for the homepage floating action button image.
 *
 * @property url URL of the image.
 */
@Serializable
data class FabImageTheme(
    val url: String? = null
)
