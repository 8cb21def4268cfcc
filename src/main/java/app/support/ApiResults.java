package app.support;

/**
 * State checks of the injected fragment bases: a failed check throws IllegalStateException with
 * the given message.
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
