package app.util.collections

/**
 * Map helpers the code calls by name; each one computes its result with the standard library.
 */
object MapUtilsKt {

    /** A new map holding the entries of [map] and [pair]; [pair] replaces an entry with its key. */
    @JvmStatic
    fun <K, V> plus(map: Map<out K, V>, pair: Pair<K, V>): Map<K, V> = map + pair
}
