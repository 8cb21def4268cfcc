/*
 * Holds one lazy list item. Its toString reports the item's index, offset and size for logging and
 * debugging.
 */
package app.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

class SnapperLayoutItemInfo(val lazyListItem: LazyListItemInfo) {
    fun describe(): String =
        "SnapperLayoutItemInfo(index=${lazyListItem.index}, offset=${lazyListItem.offset}, size=${lazyListItem.size})"

    override fun toString(): String = describe()
}
