/*
 * Serializable video settings whose missing keys take the defaults below.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class VideoTheme(
    val shouldLoop: Boolean = false,
    val transitionOnFinish: Boolean = true,
    val url: String? = null,
) {
    /**
     * True only when every field still holds its default.
     */
    val isDefault: Boolean
        get() = url == null && !shouldLoop && transitionOnFinish
}
