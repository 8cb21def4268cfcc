/*
 * Reads and writes a one-bit boolean flag at a fixed offset in an int.
 */
package metadata.flags;

public final class BooleanFlagField extends FlagField {
    public BooleanFlagField(int offset) {
        super(offset, 1);
    }

    public Boolean get(int flags) {
        // Offset 3 tests bit value 8: flags 12 gives true, flags 4 gives false.
        Boolean result = (flags & (1 << offset)) != 0;
        if (result == null) {
            String message = String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$BooleanFlagField", "get");
            throw new IllegalStateException(message);
        }
        return result;
    }

    public int toBits(Boolean value) {
        // Offset 3 with true gives 8; false always gives 0.
        return value.booleanValue() ? (1 << offset) : 0;
    }
}
