package checks;

import dagger.internal.Preconditions;

/** The graph's check on what a provider method returns. */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException when a provider method returned null; else hands the value back. */
    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
