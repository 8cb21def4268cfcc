/*
 * Exposes a slice of a read-only list without copying it. Bounds are checked once at construction,
 * and each get shifts the index by offset into source.
 */
package app.collections

import app.util.AppUtils
import app.util.collections.AbstractReadOnlyList

/** Read-only subList view backed by the parent list. */
class SubListView(
    private val source: ReadOnlyList,
    private val offset: Int,
    end: Int,
) : AbstractReadOnlyList(), ReadOnlyList {

    override val size: Int

    init {
        AppUtils.checkFromToIndex(offset, end, source.size)
        size = end - offset
    }

    override fun get(index: Int): Any? {
        AppUtils.checkElementIndex(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        AppUtils.checkFromToIndex(fromIndex, toIndex, size)
        // Nested views point straight at source with summed offsets, so lookups never chain
        // through intermediate views.
        return SubListView(source, offset + fromIndex, offset + toIndex)
    }
}
