/*
 * Declares a serializable layout item with an optional background color, plus whatever attributes
 * VLayoutItemAttributes supplies.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When backgroundColor is absent from the input, it decodes to the null default.
 */
@Serializable
data class VBookmarksRow(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null
) : VLayoutItemAttributes()
