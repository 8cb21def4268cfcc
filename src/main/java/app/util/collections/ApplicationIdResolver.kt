package app.util.collections

/**
 * The app's merged holder of the shared empty set.
 */
object ApplicationIdResolver {
    @JvmField
    val EMPTY: Set<Nothing> = emptySet()
}
