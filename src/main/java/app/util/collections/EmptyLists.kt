/*
 * A single read-only list with no elements, shared through INSTANCE. Every query answers as for
 * zero elements and every element access throws. Equality and hash follow the List rules, so it
 * matches any empty list. Deserializing gives INSTANCE back.
 */
package app.util.collections

import java.io.Serializable

/**
 * The one shared empty, read-only list. It equals every other empty list.
 */
class EmptyLists private constructor() : List<Nothing>, RandomAccess, Serializable {

    override val size: Int get() = 0

    override fun isEmpty(): Boolean = true

    override fun contains(element: Nothing): Boolean = false

    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()

    override fun get(index: Int): Nothing =
        throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    override fun indexOf(element: Nothing): Int = -1

    override fun lastIndexOf(element: Nothing): Int = -1

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()

    override fun listIterator(): ListIterator<Nothing> = emptyList<Nothing>().listIterator()

    override fun listIterator(index: Int): ListIterator<Nothing> {
        // Position 0 is the only one an empty list has, so listIterator(1) throws.
        if (index != 0) throw IndexOutOfBoundsException("Index: $index")
        return listIterator()
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Nothing> {
        // Only the empty range 0 to 0 exists here, so subList(0, 1) throws.
        if (fromIndex == 0 && toIndex == 0) return this
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex")
    }

    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    /**
     * A List's hash starts at 1 and adds nothing for no elements, so this equals the hash of any
     * other empty list.
     */
    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"

    /**
     * Java deserialization puts INSTANCE in place of the copy it read, so only the one instance
     * stays in use.
     */
    private fun readResolve(): Any = INSTANCE

    companion object {
        @JvmField
        val INSTANCE = EmptyLists()

        @JvmField
        val empty: List<Nothing> = INSTANCE
    }
}
