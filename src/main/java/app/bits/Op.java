/*
 * Base node of a linked chain of output steps. Each node keeps the step emitted before it in next,
 * and EMPTY, a zero-width BitsOp with no next, ends the chain.
 */
package app.bits;

import app.bitio.BitBuffer;

public abstract class Op {
    public static final BitsOp EMPTY = new BitsOp(null, 0, 0);
    public final Op next;

    public Op(Op next) {
        this.next = next;
    }

    public abstract void write(BitBuffer buffer, byte[] bytes);
}
