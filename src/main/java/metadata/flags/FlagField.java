/*
 * Describes a bit field by its start offset and width within an int.
 */
package metadata.flags;

public abstract class FlagField {
    public final int offset;
    public final int width;

    public FlagField(int offset, int width) {
        this.offset = offset;
        this.width = width;
    }

    public static BooleanFlagField combine(FlagField previous) {
        // Places the new flag just past the previous field: offset 2, width 3 gives offset 5.
        return new BooleanFlagField(previous.offset + previous.width);
    }

    public static BooleanFlagField empty() {
        return new BooleanFlagField(0);
    }
}
