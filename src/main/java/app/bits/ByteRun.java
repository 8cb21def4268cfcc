/*
 * Writes a span of the input bytes, each as 8 bits, after a 5-bit marker of 31 and a length field.
 */
package app.bits;

import app.bitio.BitBuffer;

public final class ByteRun extends Op {
    public final int start;
    public final int length;

    public ByteRun(Op next, int offset, int length) {
        super(next);
        this.start = offset;
        this.length = length;
    }

    @Override
    public final void write(BitBuffer buffer, byte[] bytes) {
        for (int i = 0; i < length; i++) {
            // Lengths up to 31 get one 5-bit length. Lengths 32 to 62 get a second header before
            // byte 31. Longer runs get a single 16-bit length minus 31. Length 40 writes 31, 31,
            // 31 bytes, then 31, 9 and 9 bytes.
            if (i == 0 || (i == 31 && length <= 62)) {
                buffer.append(31, 5);
                if (length > 62) {
                    buffer.append(length - 31, 16);
                } else if (i == 0) {
                    buffer.append(Math.min(length, 31), 5); // 5 bit encoding of the number of bytes
                } else {
                    buffer.append(length - 31, 5);
                }
            }
            buffer.append(bytes[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // The end index is inclusive, so a run of 3 bytes from 10 prints <10::12>.
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
