/*
 * Abstract set whose size comes from the subclass's count; subclasses supply both iterator and
 * count.
 */
package app.util.collections;

import app.ui.listeners2.FocusListener;
import java.util.AbstractSet;

public abstract class ReadOnlySetView extends AbstractSet<Object> implements FocusListener {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
