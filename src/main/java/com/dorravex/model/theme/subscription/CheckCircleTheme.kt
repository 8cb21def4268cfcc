/*
 * Serializable check-circle style; the defaults let input that lacks color or borderStyle still
 * deserialize.
 */
package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.BorderStyle
import kotlinx.serialization.Serializable

@Serializable
data class CheckCircleTheme(
    val color: String = "#00FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.empty
)
