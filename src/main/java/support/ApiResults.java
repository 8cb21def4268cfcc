package support;

import dagger.hilt.internal.Preconditions;

/** State checks of the Hilt base screens (dagger.hilt.internal.Preconditions). */
public final class ApiResults {

    private ApiResults() {
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    public static void requireState(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }
}
