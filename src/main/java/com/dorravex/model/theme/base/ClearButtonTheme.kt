/*
 * Serializable clear-button styling; every field defaults to null when absent from input.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class ClearButtonTheme(
    val clearMode: ClearMode? = null,
    val iconColor: String? = null,
    val icon: ImageTheme? = null,
)
