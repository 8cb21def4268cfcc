/*
 * Declares an empty interface with no methods or constants.
 */
package app.category2;

public interface BaseMarker {
}
