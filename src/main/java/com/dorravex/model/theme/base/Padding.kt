package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Insets of a themed element in dp, read from the remote config. Positional order is
 * left, top, right, bottom.
 */
@Serializable
data class Padding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
) {
    companion object {
        val empty = Padding()
    }
}
