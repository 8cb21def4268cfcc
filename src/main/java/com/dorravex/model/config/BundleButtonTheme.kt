/*
 * Serializable styling for a bundle button, with optional label themes, a background color and
 * padding.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding skip any key, and a missing padding becomes Padding.empty rather than
 * null.
 */
@Serializable
data class BundleButtonTheme(
    val addToCart: LabelTheme? = null,
    val chooseColor: LabelTheme? = null,
    val selectColor: LabelTheme? = null,
    val backgroundColor: String? = null,
    val padding: Padding = Padding.empty
)
