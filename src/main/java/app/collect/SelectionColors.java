/*
 * Immutable pair of packed color longs, one for the handle and one for the background. Equality
 * compares both values through Color2.isSame, and the hash combines both fields.
 */
package app.collect;

import app.graphics.Color2;
import app.palette.ColorCompanion;
import app.util.Hashing;

public final class SelectionColors {
    public final long backgroundColor;
    public final long handleColor;
    /**
     * The handle color comes first and the background second, the reverse of the field declaration
     * order.
     */
    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        handleColor = selectionHandleColor; backgroundColor = selectionBackgroundColor;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof SelectionColors)) return false;
        if (!Color2.isSame(handleColor, ((SelectionColors) that).handleColor)) return false;
        return Color2.isSame(backgroundColor, ((SelectionColors) that).backgroundColor);
    }

    @Override
    public int hashCode() {
        ColorCompanion companion = Color2.companion;
        // The background hash is added to 31 times the handle hash, so swapping the two colors
        // usually changes the result.
        return Hashing.hash(backgroundColor) + (Hashing.hash(handleColor) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors");
        sb.append("(selectionHandleColor=");
        // Colors are rendered through Color2.toText rather than as raw longs.
        sb = sb.append(Color2.toText(handleColor));
        sb.append(", selectionBackgroundColor=");
        sb.append(Color2.toText(backgroundColor));
        sb.append(")");
        return sb.toString();
    }
}
