/*
 * Read-only collection of a BackingMap's values. size and contains delegate to the map, and
 * iteration wraps the map's entry iterator in a MappingIterator with selector 2.
 */
package app.util.collections;

import java.util.Iterator;

import mapping.MappingIterator;

public final class ValuesView extends ReadOnlyValuesBase {

    public final BackingMap map;

    public ValuesView(BackingMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        Iterator itIterator = this.map.entrySet().iterator();
        return new MappingIterator(itIterator, 2);
    }

    @Override
    public final int count() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }
}
