package com.dorravex.model.theme.homepage

import kotlinx.serialization.Serializable

/**
 * The image key may be absent; it then decodes to null.
 */
@Serializable
data class ConciergeButtonTheme(
    /** Image theme of the button */
    val image: FabImageTheme? = null,
)
