/*
 * Maps column x of row index in the encoded matrix to a pixel: black where the bit is set, white
 * otherwise, identically for every kind; RowMapper builds one per row.
 */
package app.util.format

import java.util.function.IntUnaryOperator
import app.barcode.EncodedResult

class BitMatrixPixelOperator(
    val index: Int,
    val kind: Int,
    val bitMatrix: EncodedResult
) : IntUnaryOperator {
    override fun applyAsInt(x: Int): Int {
        val black = -0x1000000 // opaque black, ARGB
        val white = -1 // opaque white, ARGB
        return when (kind) {
            0 -> if (bitMatrix.get(x, index)) black else white
            else -> if (bitMatrix.get(x, index)) black else white
        }
    }
}
