/*
 * Iterates a RingBuffer from head, wrapping at capacity, for exactly the element count taken at
 * construction. Each computeNext call supplies one element, and sets state 3 once the count is
 * used up.
 */
package app.util.collections;

public final class RingBufferIterator extends ReadOnlyIteratorBase {
    public final RingBuffer buffer;
    public int remaining;
    public int nextIndex;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.buffer = ringBuffer;
        this.remaining = ringBuffer.count();
        this.nextIndex = ringBuffer.head;
    }

    @Override
    public final void computeNext() {
        int i10 = this.remaining;
        if (i10 == 0) {
            this.state = 3;
            return;
        }
        Object[] objArr = this.buffer.elements;
        int i11 = this.nextIndex;
        this.nextValue = objArr[i11];
        this.state = 1;
        // Wraps the slot index: with capacity 4 and head 3, slots 3 and then 0 are read.
        this.nextIndex = (i11 + 1) % this.buffer.capacity;
        this.remaining = i10 - 1;
    }
}
