/*
 * Abstract map built on entries(), which entrySet returns. The final keySet, size and values
 * forward to the overridable keys, mapSize and valuesView. Their defaults fall back to
 * AbstractMap's behaviour, which is derived from the entry set.
 */
package app.util.collections;

import app.ui.listeners2.ChangeListener;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class ReadOnlyMapView extends AbstractMap<Object, Object> implements ChangeListener {
    public abstract Set entries();

    public Set keys() {
        return super.keySet();
    }

    public int mapSize() {
        return super.size();
    }

    @Override
    public final Set entrySet() {
        return entries();
    }

    public Collection<Object> valuesView() {
        return super.values();
    }

    @Override
    public final Set keySet() {
        return keys();
    }

    @Override
    public final int size() {
        return mapSize();
    }

    @Override
    public final Collection<Object> values() {
        return valuesView();
    }
}
