/*
 * Declares an empty interface that adds no members to its implementers.
 */
package app.ui4;

public interface Listenable {
}
