/*
 * Three stateless StateBase instances that differ only by object identity, so they are told apart
 * by reference.
 */
package app.core;

public final class PrimaryStateVariants extends StateBase {
    public static final PrimaryStateVariants primary = new PrimaryStateVariants();
    public static final PrimaryStateVariants secondary = new PrimaryStateVariants();
    public static final PrimaryStateVariants tertiary = new PrimaryStateVariants();
}
