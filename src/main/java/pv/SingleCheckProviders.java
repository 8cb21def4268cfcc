package pv;

import app.functional.Provider2;
import dagger.internal.SingleCheck;

/** The graph's single-checked scoping (dagger.internal.SingleCheck) over its Provider2 type. */
public final class SingleCheckProviders {

    private SingleCheckProviders() {
    }

    /** A provider that keeps the delegate's first value (not locked: a race may create two). */
    public static <T> Provider2<T> provider(Provider2<T> delegate) {
        javax.inject.Provider<T> scoped = SingleCheck.provider((javax.inject.Provider<T>) delegate);
        return scoped::get;
    }
}
