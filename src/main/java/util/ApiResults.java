package util;

/**
 * State check of the generated fragment bases.
 */
public final class ApiResults {
    private ApiResults() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
