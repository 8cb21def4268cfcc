package y0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

/*
 * The shrunk member names of Compose's Path and Size that the app's shape lambdas call, as
 * extensions beside the composer's: a Size travels as its packed Long (width in the high 32 bits,
 * height in the low 32 bits, each a float's bits).
 */

/** Path.moveTo(x, y). */
fun Path.d(x: Float, y: Float) = moveTo(x, y)

/** Path.lineTo(x, y). */
fun Path.c(x: Float, y: Float) = lineTo(x, y)

/** The size's packed value. */
val Size.a: Long
    get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

/** The width of a packed size. */
fun Size.Companion.d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** The height of a packed size. */
fun Size.Companion.b(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
