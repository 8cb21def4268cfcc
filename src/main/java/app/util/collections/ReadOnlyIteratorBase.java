/*
 * Base for lazily computed read-only iterators. A subclass implements computeNext, which either
 * stores nextValue and sets state 1, or sets state 3 when nothing is left, as RingBufferIterator
 * does. hasNext answers from state through ScaleMode.mapState or calls computeNext. next hands out
 * nextValue and sets state 2.
 */
package app.util.collections;

import app.compose.ScaleMode;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ReadOnlyIteratorBase implements Iterator, KMappedMarker {
    public Object nextValue;
    public int state = 2;

    @Override
    public final boolean hasNext() {
        // State 4 marks a computeNext still running, or one that set no state; in that case
        // hasNext throws.
        boolean z4 = this.state != 4;
        if (z4) {
            int iMapState = ScaleMode.mapState(this.state);
            if (iMapState == 0) {
                return true;
            }
            if (iMapState == 2) {
                return false;
            }
            // Let the subclass compute the next element; state 1 means one was found
            this.state = 4;
            computeNext();
            return this.state == 1;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        return this.nextValue;
    }

    public abstract void computeNext();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
