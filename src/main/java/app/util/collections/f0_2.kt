package app.util.collections

/**
 * The app's merged collection helper; each member computes its result with the standard library.
 */
object f0_2 {

    /** Adds every element of [elements] to [destination]; true when it changed. */
    @JvmStatic
    fun <T> q(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean = destination.addAll(elements)
}
