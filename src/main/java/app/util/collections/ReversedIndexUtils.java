/*
 * Converts an index counted from a list's end into one counted from its start, as lastIndex minus
 * the index: if lastIndex is 4, reversedIndex(1) returns 3. Indices outside 0 to lastIndex throw
 * IndexOutOfBoundsException naming that range.
 */
package app.util.collections;

import java.util.List;

import kotlin.ranges.IntRange;
import unnamed.FragmentUtils;

public class ReversedIndexUtils extends ListUtilsBase {
    public static final int reversedIndex(int i10, List list) {
        if (new IntRange(0, CollectionUtils.lastIndex(list)).contains(i10)) {
            return CollectionUtils.lastIndex(list) - i10;
        }
        StringBuilder sbConcatWithIntAndString = FragmentUtils.concatWithIntAndString("Element index ", i10, " must be in range [");
        sbConcatWithIntAndString.append(new IntRange(0, CollectionUtils.lastIndex(list)));
        sbConcatWithIntAndString.append("].");
        throw new IndexOutOfBoundsException(sbConcatWithIntAndString.toString());
    }
}
