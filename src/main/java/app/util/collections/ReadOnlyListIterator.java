/*
 * Bidirectional list iterator over a ReadOnlyList; add and set throw
 * UnsupportedOperationException. index is the cursor: nextIndex returns it, previousIndex returns
 * one less, and previous moves it back one before reading.
 */
package app.util.collections;

import iterators.AbstractListIterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends AbstractListIterator implements ListIterator {
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList readOnlyList, int i10) {
        super(readOnlyList, 6);
        this.list = readOnlyList;
        // The start position is checked against the list size before it becomes the cursor.
        ReadOnlyList.Companion.checkPositionIndex(i10, readOnlyList.size());
        this.index = i10;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // For example, with index 3, previous returns get(2) and leaves index at 2; at index 0 it
        // throws NoSuchElementException instead.
        int i10 = this.index - 1;
        this.index = i10;
        return this.list.get(i10);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
