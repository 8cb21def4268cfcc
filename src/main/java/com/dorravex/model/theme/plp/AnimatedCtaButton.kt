/*
 * Describes one animated CTA button: a required kind, plus an optional label theme and width that
 * default to null when omitted.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnimatedCtaButton (
    @SerialName("button")
    var button: LabelTheme? = null,
    @SerialName("type")
    val type: AnimateCtaButtonType,
    @SerialName("width")
    val width: Double? = null
)
