package com.dorravex.model.theme.homepage

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * All four keys default to null, so even an empty object decodes.
 */
@Serializable
data class ConciergeTheme(
    /** Background color */
    val backgroundColor: String? = null,
    /** Theme of the concierge buttons */
    val buttons: LabelTheme? = null,
    /** Theme of the Close button */
    val closeButton: LabelTheme? = null,
    /** Theme of the header image */
    val headerImage: ImageTheme? = null,
)
