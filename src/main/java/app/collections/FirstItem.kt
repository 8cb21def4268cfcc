package app.collections

/** The first item of [items], or null when there is none. */
fun <T> firstItemOf(items: Iterable<T>?): T? = items?.firstOrNull()
