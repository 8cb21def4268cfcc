/*
 * Only lowercase "bottom" gives Bottom; any other string, even "Bottom", gives Box.
 */
package com.dorravex.model.shared

internal fun String.toBorderType(): BorderType = when (this) {
    "bottom" -> BorderType.Bottom
    else -> BorderType.Box
}
