package app.functional;

import kotlin.Function;

/**
 * A provider of the app's dependency graph: get() returns the binding (javax.inject.Provider).
 */
public interface Provider2<T> extends Function, javax.inject.Provider<T> {
}
