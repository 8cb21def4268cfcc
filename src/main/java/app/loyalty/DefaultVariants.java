/*
 * Provides two distinct shared Hub instances, both created when the class loads.
 */
package app.loyalty;

public final class DefaultVariants extends Hub {
    public static final DefaultVariants defaultInstance = new DefaultVariants();
    public static final DefaultVariants alternateInstance = new DefaultVariants();
}
