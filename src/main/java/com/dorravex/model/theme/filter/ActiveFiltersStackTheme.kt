/*
 * Describes the styling of the stack of active filters: spacing, background, border and a nested
 * ActiveFilterTheme.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.BorderStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only horizontalSpacing has a non-null default, 8, which is used when its key is absent; the
 * other properties decode to null when missing.
 */
@Serializable
data class ActiveFiltersStackTheme(
    @SerialName("horizontalSpacing")
    val horizontalSpacing: Int = 8,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("activeFilter")
    val activeFilter: ActiveFilterTheme? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null
)
