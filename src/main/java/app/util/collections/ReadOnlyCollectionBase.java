/*
 * Empty subclass of CollectionUtilsBase that adds no members of its own.
 */
package app.util.collections;

public class ReadOnlyCollectionBase extends CollectionUtilsBase {
}
