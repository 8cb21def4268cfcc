/*
 * Serializable onboarding styling: optional next and skip button label themes plus per-page
 * themes, defaulting to none and an empty list.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingTheme(
    val nextButton: LabelTheme? = null,
    val onboardingPages: List<OnboardingPageTheme> = emptyList(),
    val skipButton: LabelTheme? = null,
)
