/*
 * Empty subclass of ReversedIndexUtils; it inherits reversedIndex and declares nothing.
 */
package app.util.collections;

public class ReadOnlyListBase extends ReversedIndexUtils {
}
