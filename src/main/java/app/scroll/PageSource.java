/*
 * Read access to one page of items: its count, its item list and its offset.
 */
package app.scroll;

import java.util.List;

public interface PageSource {
    public int getCount();

    public List getItems();

    public int getOffset();
}
