/*
 * Optional cell size in which a non-positive value means unset: width 100 with height -1 makes
 * overrideWidth true and overrideBothDimensions false.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class CellSizeOverride(
    val height: Float = -1f,
    val width: Float = -1f
) {
    fun overrideBothDimensions(): Boolean = height > 0f && width > 0f
    fun overrideWidth(): Boolean = width > 0f && height <= 0f
}
