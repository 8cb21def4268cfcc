package app.util.collections

/**
 * The app's merged set helper; each member computes its result with the standard library.
 */
object a1_2 {

    /** A read-only set of [elements], in their order. */
    @JvmStatic
    fun <T> c(elements: Array<out T>): Set<T> = setOf(*elements)
}
