/*
 * Wraps a LazyListItemInfo in a SnapperLayoutItemInfo. calculateDistanceToIndex uses it as the
 * mapping step when scanning the visible items.
 */
package app.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

object SnapperItemInfoFactory : (LazyListItemInfo) -> SnapperLayoutItemInfo {
    override fun invoke(lazyListItem: LazyListItemInfo): SnapperLayoutItemInfo =
        SnapperLayoutItemInfo(lazyListItem)
}
