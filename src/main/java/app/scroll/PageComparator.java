/*
 * Orders measured or grid items by the index their key has in a KeyIndexMap, ascending or
 * descending as kind selects.
 */
package app.scroll;

import app.ui.compose2.KeyIndexMap;
import app.ui.screens.GridItem;
import app.util.comparisons.ComparableUtils;

import java.util.Comparator;

public final class PageComparator implements Comparator {
    /**
     * 0 sorts MeasuredItem ascending, 1 sorts MeasuredItem descending and 2 sorts GridItem
     * ascending; any other value sorts GridItem descending.
     */
    public final int kind;
    public final KeyIndexMap selector;

    public PageComparator(KeyIndexMap selector, int kind) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        KeyIndexMap selector = this.selector;
        // Descending order comes from swapping which argument is looked up first, not from
        // negating the result. Example: keys at indices 3 and 5 give compareValues(3, 5),
        // negative, for kind 0, and compareValues(5, 3), positive, for kind 1. Items of the other
        // type than kind expects fail the cast with ClassCastException.
        switch (kind) {

            case 0: {
                MeasuredItem item = (MeasuredItem) first;
                Integer l_value = selector.indexOf(item.key);
                MeasuredItem item2 = (MeasuredItem) second;
                Integer r_value = selector.indexOf(item2.key);
                return ComparableUtils.compareValues(l_value, r_value);
            }
            case 1: {
                MeasuredItem item = (MeasuredItem) second;
                Integer l_value = selector.indexOf(item.key);
                MeasuredItem item2 = (MeasuredItem) first;
                Integer r_value = selector.indexOf(item2.key);
                return ComparableUtils.compareValues(l_value, r_value);
            }
            case 2: {
                GridItem item = (GridItem) first;
                Integer l_value = selector.indexOf(item.key);
                GridItem item2 = (GridItem) second;
                Integer r_value = selector.indexOf(item2.key);
                return ComparableUtils.compareValues(l_value, r_value);
            }
            default: {
                GridItem item = (GridItem) second;
                Integer l_value = selector.indexOf(item.key);
                GridItem item2 = (GridItem) first;
                Integer r_value = selector.indexOf(item2.key);
                return ComparableUtils.compareValues(l_value, r_value);
            }
        }
    }
}
