/*
 * Page source for the case with no items: count and offset are always 0, and the item list is the
 * shared EmptyLists instance.
 */
package app.scroll;

import app.util.collections.EmptyLists;

import java.util.List;

public final class EmptyItems implements PageSource {
    public static final EmptyItems INSTANCE = new EmptyItems();
    public static final EmptyLists items = EmptyLists.INSTANCE;

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final int getOffset() {
        return 0;
    }
}
