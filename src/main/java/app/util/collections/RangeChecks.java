/*
 * Throws IndexOutOfBoundsException only when toIndex exceeds size; equal values pass, so
 * checkToIndex(5, 5) returns normally.
 */
package app.util.collections;

import unnamed.FragmentUtils;

public class RangeChecks {
    public static final void checkToIndex(int i10, int i11) {
        if (i10 > i11) {
            throw new IndexOutOfBoundsException(FragmentUtils.concatWithTwoInts("toIndex (", i10, ") is greater than size (", i11, ")."));
        }
    }
}
