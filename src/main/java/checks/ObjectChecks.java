package checks;

/**
 * Null-safe equality, as the code calls it by name.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    /** True when both are null, or first equals second. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
