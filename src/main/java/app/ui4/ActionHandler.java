/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package app.ui4;

public interface ActionHandler {
}
