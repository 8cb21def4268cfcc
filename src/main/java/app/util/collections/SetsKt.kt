package app.util.collections

/**
 * Returns a new [HashSet] with the given [elements].
 */
fun <T> linkedSetOf(vararg elements: T): HashSet<T> {
    // Sized from the element count so adding them all needs no rehash.
    val set = HashSet<T>(HashCapacityKt.hashCapacity(elements.size))
    ArrayElements.addAll(set, elements)
    return set
}

/**
 * Returns a set of the given [elements], or the shared empty set when there are none.
 */
fun <T> setOf(vararg elements: T): Set<T> {
    return if (elements.size > 0) ArrayElements.toSet(elements) else ApplicationIdResolver.EMPTY
}
