package app.util.collections

/**
 * The app's merged set helper; each member computes its result with the standard library.
 */
object z0_2 {

    /** A read-only set holding only [element]. */
    @JvmStatic
    fun <T> a(element: T): Set<T> = setOf(element)
}
