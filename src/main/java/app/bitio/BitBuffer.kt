package app.bitio

import com.google.zxing.common.BitArray

/** A growing string of bits that the Aztec encoding steps write into (ZXing's BitArray). */
class BitBuffer {
    val bits = BitArray()

    /** Appends the low [width] bits of [value], most significant first. */
    fun append(value: Int, width: Int) = bits.appendBits(value, width)
}
