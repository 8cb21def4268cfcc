/*
 * Abstract collection whose size comes from the subclass's count; subclasses supply both iterator
 * and count.
 */
package app.util.collections;

import app.ui.listeners2.ViewListener;
import java.util.AbstractCollection;

public abstract class ReadOnlyCollectionView extends AbstractCollection<Object> implements ViewListener {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
