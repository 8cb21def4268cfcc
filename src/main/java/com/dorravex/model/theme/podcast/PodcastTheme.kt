/*
 * Serializable podcast theme holding a nullable video background that defaults to empty.
 */
package com.dorravex.model.theme.podcast

import kotlinx.serialization.Serializable

@Serializable
data class PodcastTheme(
    val videoBackground: String? = "",
)
