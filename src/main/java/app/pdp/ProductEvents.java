/*
 * Declares an empty interface with no methods or constants.
 */
package app.pdp;

public interface ProductEvents {}
