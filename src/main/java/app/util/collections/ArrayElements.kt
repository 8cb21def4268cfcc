package app.util.collections

/**
 * Array helpers the code calls by name; each one computes its result with the standard library.
 */
object ArrayElements {

    /** A list view backed by [array]. */
    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    /** Adds every element of [elements] to [destination]; true when it changed. */
    @JvmStatic
    fun <T> addAll(destination: MutableCollection<in T>, elements: Array<out T>): Boolean =
        destination.addAll(elements)

    @JvmStatic
    fun <T> toSet(elements: Array<out T>): Set<T> = elements.toSet()

    /** The element at [index], or null when the index lies outside the array. */
    @JvmStatic
    fun <T> elementAt(index: Int, array: Array<out T>): T? = array.getOrNull(index)

    @JvmStatic
    fun <T> firstOrNull(array: Array<out T>): T? = array.firstOrNull()

    @JvmStatic
    fun <T> first(array: Array<out T>): T = array.first()
}
