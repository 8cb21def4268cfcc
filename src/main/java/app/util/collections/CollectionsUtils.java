/*
 * Empty class with no members; it declares nothing of its own.
 */
package app.util.collections;

public class CollectionsUtils {
}
