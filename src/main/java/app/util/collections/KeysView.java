/*
 * Read-only set of a BackingMap's keys. size and contains delegate to the map, and iteration wraps
 * the map's entry iterator in a MappingIterator with selector 1.
 */
package app.util.collections;

import java.util.Iterator;

import mapping.MappingIterator;

public final class KeysView extends ReadOnlySetBase {

    public final BackingMap map;

    public KeysView(BackingMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        Iterator itIterator = this.map.entrySet().iterator();
        return new MappingIterator(itIterator, 1);
    }

    @Override
    public final int count() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }
}
