/*
 * Empty subclass of ReadOnlyCollectionBase that declares no members of its own.
 */
package app.util.collections;

public class ReadOnlyMapBase extends ReadOnlyCollectionBase {
}
