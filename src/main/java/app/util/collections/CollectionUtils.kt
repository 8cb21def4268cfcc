package app.util.collections

/**
 * Collection helpers the code calls by name; each one computes its result with the standard library.
 */
object CollectionUtils {

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    /** The index of the last element, -1 for an empty list. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /** The size of [iterable] when it is a collection, else [default]. */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
