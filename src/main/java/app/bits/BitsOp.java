/*
 * Emits a fixed bit pattern: write appends value using width bits.
 */
package app.bits;

import app.bitio.BitBuffer;

public final class BitsOp extends Op {
    public final short value;
    public final short width;

    public BitsOp(Op next, int value, int width) {
        super(next);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final String toString() {
        // Setting bit width before printing keeps the leading zeros, and substring drops that
        // extra bit; width 5 and value 3 give 100011, printed as <00011>.
        return "<" + Integer.toBinaryString((1 << width) | value & ((1 << width) - 1) | (1 << width)).substring(1) + ">";
    }

    @Override
    public final void write(BitBuffer buffer, byte[] bytes) {
        buffer.append(value, width);
    }
}
