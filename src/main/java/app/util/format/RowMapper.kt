/*
 * Turns a row number into a stream of width pixels by mapping each column from 0 until width
 * through a BitMatrixPixelOperator for that row.
 */
package app.util.format

import java.util.function.IntFunction
import java.util.stream.IntStream
import app.barcode.EncodedResult

class RowMapper(
    val width: Int,
    val kind: Int,
    val bitMatrix: EncodedResult
) : IntFunction<IntStream> {
    override fun apply(row: Int): IntStream {
        return when (kind) {
            0 -> IntStream.range(0, width)
                .map(BitMatrixPixelOperator(row, 0, bitMatrix))

            else -> IntStream.range(0, width)
                .map(BitMatrixPixelOperator(row, 1, bitMatrix))
        }
    }
}
