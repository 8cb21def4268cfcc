package app.util.collections

/**
 * The app's merged map helper; each member computes its result with the standard library.
 */
object u0 {

    /** A new [HashMap] holding [pairs]. */
    @JvmStatic
    fun <K, V> f(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
}
