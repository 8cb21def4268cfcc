package app.util.providers

/** A dependency created on first use and then kept (Dagger's Lazy). */
typealias LazyProvider<T> = dagger.Lazy<T>
