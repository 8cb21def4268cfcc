package runtime;

/**
 * Argument check of the generated fragment base.
 */
public final class ApiResults {
    private ApiResults() {
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
