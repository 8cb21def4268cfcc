package app.snapper

/**
 * What a snapping fling reads of a list's layout: whether it can scroll either way, the distance
 * to an item, the item nearest the centre and the end of the viewport. [LazySnapperLayoutInfo]
 * reads them from a lazy list.
 */
abstract class LrFragment {
    abstract val canScrollForward: Boolean
    abstract val canScrollBackward: Boolean
    abstract fun calculateDistanceToIndex(index: Int): Int
    abstract fun findCenterItem(): SnapperLayoutItemInfo?
    abstract fun getViewportEndOffset(): Int
}

/** The average item size when no visible items give one. */
internal const val UNSET_AVERAGE_SIZE = -1f
