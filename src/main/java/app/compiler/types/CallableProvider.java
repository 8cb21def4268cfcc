/*
 * Contract that maps a package name to a provider object for that package.
 */
package app.compiler.types;

public interface CallableProvider {
    SentinelProvider provide(ny.b packageFqName);
}
