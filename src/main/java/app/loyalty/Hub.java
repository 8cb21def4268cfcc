package app.loyalty;

/**
 * Base of the loyalty variant holders such as DefaultVariants.
 */
public abstract class Hub {
}
