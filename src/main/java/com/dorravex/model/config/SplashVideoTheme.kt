/*
 * Serializable splash-video setting: a video theme plus a flag limiting display to first install.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class SplashVideoTheme(
    val video: VideoTheme,
    val displayOnlyOnFirstInstall: Boolean = false,
) {
    /**
     * True only when the video reports itself default and the first-install-only flag is also set.
     */
    fun isDefault(): Boolean = video.isDefault && displayOnlyOnFirstInstall
}
