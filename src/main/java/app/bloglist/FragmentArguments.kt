package app.bloglist

import androidx.fragment.app.Fragment

/**
 * A fragment argument read on first use: the value stored under [key] when it has type [T], else
 * [default]. With neither, a nullable [T] reads null and a non-null [T] fails, naming the key.
 */
inline fun <reified T> Fragment.fragmentArgument(key: String, default: T?): Lazy<T> = lazy {
    @Suppress("DEPRECATION")
    val value = arguments?.get(key) as? T ?: default
    if (value == null && null !is T) throw IllegalArgumentException(key)
    value as T
}
