package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * Both keys are optional; missing ones decode to null.
 */
@Serializable
data class ConciergeButtonThemes(
    /** Theme of an unselected concierge button */
    val unselected: ConciergeButtonTheme? = null,
    /** Label theme of the links */
    val links: LabelTheme? = null,
)
