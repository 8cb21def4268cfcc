package app.util.collections

/**
 * List helpers the code calls by name; each one computes its result with the standard library.
 */
object ListUtils {

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic
    fun <T> asList(iterable: Iterable<T>?): List<T> = iterable?.toList() ?: EmptyLists.INSTANCE

    @JvmStatic
    fun <T> asSequence(iterable: Iterable<T>): Sequence<T> = iterable.asSequence()

    /** The element at [index], or null when the index lies outside the list. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> first(iterable: Iterable<T>): T = iterable.first()

    @JvmStatic
    fun <T> firstElement(iterable: Iterable<T>): T = iterable.first()

    /** The first element, or null for an empty list. */
    @JvmStatic
    fun <T> firstItem(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()

    /** A new list holding [element] followed by the elements of [list]. */
    @JvmStatic
    fun <T> prepend(element: T, list: Iterable<T>): List<T> = kotlin.collections.listOf(element) + list

    /** A new list holding [first] followed by the elements of [rest]. */
    @JvmStatic
    fun <T> withDefault(first: T, rest: Iterable<T>?): List<T> = kotlin.collections.listOf(first) + (rest ?: emptyList())

    /** A list of the given elements that are not null. */
    @JvmStatic
    fun <T : Any> listOfNotNull(vararg elements: T?): List<T> = elements.filterNotNull()
}
