/*
 * Holds one candidate in a least-bits encoding search: the chain of ops emitted so far (newest
 * first through next), the current mode, the length of an open byte run and the bits spent. Each
 * with method returns a new state and leaves this one unchanged. withMode grows the byte run,
 * withPadding turns it into a ByteRun, and withSymbol and withExtra emit codes from ModeTables.
 * canFollow compares the costs of two states.
 */
package app.bits;

public final class CodeState {
    /**
     * Starting state: no ops beyond Op.EMPTY, mode 0, no open run and zero bits.
     */
    public static final CodeState EMPTY = new CodeState(Op.EMPTY, 0, 0, 0);

    public final Op op;
    public final int mode;
    public final int bytes;
    public final int bits;
    public final int lengthCode;

    public CodeState(Op op, int mode, int bytes, int bits) {
        this.op = op;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
        // Header bits that ByteRun will write for the open run: 5+5 for up to 31 bytes, twice that
        // for up to 62 bytes, and 5+16 beyond that.
        this.lengthCode = bytes > 62 ? 21 : bytes > 31 ? 20 : bytes > 0 ? 10 : 0;
    }

    public final CodeState withMode(final int position) {
        Op op = this.op;
        int mode = this.mode;
        int bits = this.bits;
        // Bytes are taken only from mode 0, so states in mode 4 or 2 first pay the latch back. A
        // packed table entry keeps the width in its high 16 bits and the code in its low 16 bits.
        if (mode == 4 || mode == 2) {
            final int packed = ModeTables.latchCodes[mode][0];
            final int width = packed >> 16;
            op = new BitsOp(op, packed & 0xffff, width);
            bits += width;
            mode = 0;
        }
        final int width;
        final int bytes = this.bytes;
        // Each added byte costs 8 bits plus any change in header size. The 1st and 32nd bytes open
        // a 10-bit header (18). The 63rd byte moves the header from 20 to 21 bits (9).
        if (bytes == 0 || bytes == 31) {
            width = 18;
        } else if (bytes == 62) {
            width = 9;
        } else {
            width = 8;
        }
        // position is the index of the byte just counted, so a closed run ends just after it.
        final CodeState next = new CodeState(op, mode, bytes + 1, bits + width);
        // a run that reaches 2078 bytes is closed right away
        return next.bytes == 2078 ? next.withPadding(position + 1) : next;
    }

    /**
     * Closes the open run, if there is one. Its header bits were already counted by withMode, so
     * bits stays the same.
     */
    public final CodeState withPadding(final int position) {
        if (bytes == 0) {
            return this;
        }
        Op op = this.op;
        // The run ends right before position, so it starts bytes positions earlier.
        op = new ByteRun(op, position - bytes, bytes);
        final int bits = this.bits;
        return new CodeState(op, mode, 0, bits);
    }

    /**
     * True when this state, after latching to target.mode, costs no more bits than target does.
     */
    public final boolean canFollow(final CodeState target) {
        final int packed = ModeTables.latchCodes[mode][target.mode];

        int bits = this.bits + (packed >> 16);
        // When this run is shorter, it pays the extra header bits of target's longer run. When it
        // is longer and target still has a run, 10 bits pay for a new header.
        if (bytes < target.bytes) {
            bits += (target.lengthCode - lengthCode);
        } else if (bytes > target.bytes && target.bytes > 0) {
            bits += 10;
        }
        return bits <= target.bits;
    }

    /**
     * Emits a latch if the mode changes, then the code, and resets the open-byte count to zero.
     */
    public final CodeState withSymbol(final int mode, final int code) {
        int bits = this.bits;
        Op op = this.op;

        if (mode != this.mode) {
            final int packed = ModeTables.latchCodes[this.mode][mode];
            final int width = packed >> 16;
            op = new BitsOp(op, packed & 0xffff, width);
            bits += width;
        }

        // Codes take 4 bits in mode 2 and 5 bits in every other mode.
        final int width = (mode == 2) ? 4 : 5;
        op = new BitsOp(op, code, width);
        return new CodeState(op, mode, 0, bits + width);
    }

    /**
     * Emits a shift code from this.mode toward mode, then a 5-bit extra value. The state stays in
     * its current mode, so from mode 2 this costs 4+5 = 9 bits.
     */
    public final CodeState withExtra(final int mode, final int extra) {
        final int width = (this.mode == 2) ? 4 : 5;
        final int code = ModeTables.shiftCodes[this.mode][mode];
        int bits = this.bits;
        Op op = this.op;

        op = new BitsOp(op, code, width);
        op = new BitsOp(op, extra, 5);
        return new CodeState(op, this.mode, 0, bits + width + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], bits, bytes);
    }
}
