package inject

/** A lazily built binding of the graph whose type the reader casts to (dagger.Lazy). */
typealias LazyProvider = dagger.Lazy<*>
