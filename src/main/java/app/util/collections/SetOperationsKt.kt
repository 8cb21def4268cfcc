package app.util.collections

/**
 * Returns a new [LinkedHashSet] holding the elements of [set] followed by [element].
 */
fun <T> plusElement(set: Set<T>, element: T): LinkedHashSet<T> {
    // Sized for one extra entry; a duplicate element keeps its earlier position.
    val result: LinkedHashSet<T> = LinkedHashSet(HashCapacityKt.hashCapacity((set.size + 1)))
    result.addAll(set)
    result.add(element)
    return result
}

/**
 * Returns a new [LinkedHashSet] holding the elements of [set] followed by [elements].
 */
fun <T> plusAll(set: Set<T>, elements: Iterable<T>): LinkedHashSet<T> {
    val result: LinkedHashSet<T> =
        LinkedHashSet(HashCapacityKt.hashCapacity(if (elements is Collection<*>) set.size + elements.size else set.size * 2))
    result.addAll(set)
    result.addAll(elements)
    return result
}
