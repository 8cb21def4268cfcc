package pv;

import app.functional.Provider2;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

/** The graph's double-checked scoping (dagger.internal.DoubleCheck) over its Provider2 type. */
public final class DoubleCheckProviders {

    private DoubleCheckProviders() {
    }

    /** The scoped provider: the delegate's first value, created once and then kept. */
    public static <T> Provider2<T> provider(Provider2<T> delegate) {
        javax.inject.Provider<T> scoped = DoubleCheck.provider((javax.inject.Provider<T>) delegate);
        return scoped::get;
    }

    /** A lazy provider: asks the delegate on its first get() and keeps that value. */
    public static <T> Provider2<T> lazy(Provider2<T> delegate) {
        Lazy<T> lazy = DoubleCheck.lazy((javax.inject.Provider<T>) delegate);
        return lazy::get;
    }
}
