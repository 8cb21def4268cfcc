/*
 * Serializable list-cell image settings; each field is nullable and decodes to null when its key
 * is absent.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class ListCellThemeImage(
    val width: Int? = null,
    val heightMultiplier: Float? = null,
    val contentMode: String? = null,
    val padding: Padding? = null,
)
