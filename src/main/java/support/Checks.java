package support;

/** Hilt's state precondition under the name the app's Hilt bases call it. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with {@code message} unless {@code condition} holds. */
    public static void checkState(boolean condition, String message) {
        dagger.hilt.internal.Preconditions.checkState(condition, message);
    }
}
