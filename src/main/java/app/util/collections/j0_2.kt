package app.util.collections

/**
 * The app's merged collection helper; each member computes its result with the standard library.
 */
object j0_2 {

    /** The first element, or null for an empty list. */
    @JvmStatic
    fun <T> E(list: List<T>): T? = list.firstOrNull()

    /** The element at [index], or null when the index lies outside the list. */
    @JvmStatic
    fun <T> F(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** A new list with the elements of [first] followed by those of [second]. */
    @JvmStatic
    fun <T> S(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    @JvmStatic
    fun <T> V(iterable: Iterable<T>): List<T> = iterable.toList()

    /** The first [n] elements. */
    @JvmStatic
    fun <T> c0(iterable: Iterable<T>, n: Int): List<T> = iterable.take(n)

    @JvmStatic
    fun <T> g0(iterable: Iterable<T>): List<T> = iterable.toList()

    /** Whether [element] is one of the elements of [iterable]. */
    @JvmStatic
    fun <T> w(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)
}
