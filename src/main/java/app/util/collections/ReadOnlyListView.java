/*
 * Abstract list whose size comes from the subclass's count; subclasses also supply getAt for
 * positional reads.
 */
package app.util.collections;

import app.ui.listeners2.ClickListener;
import java.util.AbstractList;

public abstract class ReadOnlyListView extends AbstractList<Object> implements ClickListener {
    public abstract int count();

    public abstract Object getAt(int i10);

    @Override
    public final Object remove(int i10) {
        return getAt(i10);
    }

    @Override
    public final int size() {
        return count();
    }
}
