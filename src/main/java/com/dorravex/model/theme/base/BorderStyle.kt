/*
 * Describes a serializable border with optional nested per-side styles; override merges only
 * radius, color and width, and the predicates classify which sides are set.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class BorderStyle(
    val top: BorderStyle? = null,
    val bottom: BorderStyle? = null,
    val start: BorderStyle? = null,
    val end: BorderStyle? = null,
    val cornerRadius: Int = 0,
    val color: String = "#00FFFFFF",
    val width: Int = 0,
    val multiplier: Float = 1f,
    val borderInset: Int = 0,
) {
    /**
     * With non-null overrides all three values come from it; sides, multiplier and borderInset
     * return to defaults.
     */
    fun override(overrides: BorderStyle?): BorderStyle {
        return BorderStyle(
            cornerRadius = overrides?.cornerRadius ?: cornerRadius,
            color = overrides?.color ?: color,
            width = overrides?.width ?: width,
        )
    }

    fun useRoot(): Boolean = top == null && bottom == null && start == null && end == null

    fun useUnderline(): Boolean = top == null && bottom != null && start == null && end == null

    /**
     * A null side makes its check false, so with width 0 and no sides this still returns true.
     */
    fun hasWidth(): Boolean = !(width == 0 && top?.width == 0 && bottom?.width == 0 && start?.width == 0 && end?.width == 0)

    companion object {
        val empty = BorderStyle()
    }
}
