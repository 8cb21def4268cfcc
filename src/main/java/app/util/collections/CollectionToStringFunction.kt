package app.util.collections

import kotlin.jvm.internal.Lambda

// Renders an element as text, showing the owning collection itself as "(this Collection)"
private class CollectionToStringFunction(
    val owner: Interceptor2
) : Lambda<CharSequence>(1), (Any?) -> CharSequence {
    /**
     * The identity check keeps a collection that contains itself from recursing forever.
     */
    override fun invoke(
        p1: Any?,
    ): CharSequence = if (p1 === owner) "(this Collection)" else p1.toString()
}
