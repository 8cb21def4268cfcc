/*
 * Holds serializable styling for an enabled search bar.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to these non-null defaults, including Padding.empty.
 */
@Serializable
data class EnabledSearchBarTheme(
    val backgroundColor: String = "#00FFFFFF",
    val width: Int = 0,
    val padding: Padding = Padding.empty
)
