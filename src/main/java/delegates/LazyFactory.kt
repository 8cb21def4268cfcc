package delegates

/**
 * Builds the lazy delegates of fragment arguments: the initializer runs once, on first read.
 */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
