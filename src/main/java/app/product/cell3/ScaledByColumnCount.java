/*
 * Immutable e0_2 value carrying a column count, compared, hashed and printed by that int alone.
 */
package app.product.cell3;

import kotlinx.coroutines.e0_2;
import text.StringBuilders;

public final class ScaledByColumnCount extends e0_2 {
    public final int columnCount;

    public ScaledByColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScaledByColumnCount)) {
            return false;
        }
        ScaledByColumnCount that = (ScaledByColumnCount) o;
        // Only the count is compared, so two instances built with 3 are equal.
        return columnCount == that.columnCount;
    }

    @Override
    public final int hashCode() {
        // Hash is the count itself, e.g. 3 columns hash to 3, matching equals.
        return columnCount;
    }

    @Override
    public final String toString() {
        // Text begins with ScaledByColumnCount(columnCount=, then the count and a closing
        // parenthesis are passed to the helper.
        return StringBuilders.appendAndBuild(new StringBuilder("ScaledByColumnCount(columnCount="), columnCount, ')');
    }
}
