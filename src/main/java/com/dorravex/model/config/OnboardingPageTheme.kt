/*
 * Groups optional theming for one onboarding page; every part defaults to null, so data may omit
 * any of them.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageTheme(
    val descriptionLabel: LabelTheme? = null,
    val image: ImageTheme? = null,
    val titleLabel: LabelTheme? = null,
    val video: VideoTheme? = null,
)
