/*
 * Reports snapping geometry for a LazyListState: which visible item is nearest the viewport
 * centre, whether the list can scroll either way, and how far to scroll to reach an item index.
 * The centre item is cached in derived state, so it is recomputed only when the layout info it
 * reads or endContentPadding change. Distances to items that are not visible are estimated from
 * the centre item and the average visible item size. endContentPadding trims the usable end of the
 * viewport, both for the centre search and for the forward-scroll check.
 */
package app.snapper

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.abs
import kotlin.math.roundToInt

class LazySnapperLayoutInfo(
    val lazyListState: LazyListState,
    private val snapOffsetForItem: LazySnapperLayoutInfo.(SnapperLayoutItemInfo) -> Int,
) : LrFragment() {
    /**
     * Amount taken off the end of the [LazyListState.layoutInfo] viewport.
     */
    var endContentPadding by mutableStateOf(0)

    /**
     * The takeIf yields null, and so no centre item, when the padding is positive and no visible
     * item ends past the viewport start. Otherwise the result is the visible item whose midpoint
     * is nearest half the viewport height.
     */
    private val centerItemCache: SnapperLayoutItemInfo? by derivedStateOf {
        endContentPadding.takeIf {
            val viewportStartOffset = lazyListState.layoutInfo.viewportStartOffset
            it <= 0 || lazyListState.layoutInfo.visibleItemsInfo.any { item ->
                item.offset + item.size > viewportStartOffset
            }
        }?.let { endPadding ->
            val layoutInfo = lazyListState.layoutInfo
            val viewportSize = layoutInfo.viewportSize
            val startOffset = layoutInfo.viewportStartOffset
            val endOffset = layoutInfo.viewportEndOffset - endPadding

            // The centre is taken from the viewport height, so the search works along the vertical
            // axis. For example, a 1000 px viewport gives a centre of 500.
            val center = viewportSize.height / 2

            layoutInfo.visibleItemsInfo
                .asSequence()
                .mapNotNull { item ->
                    val start = maxOf(item.offset, startOffset)
                    // Each item is clipped to the trimmed viewport before its midpoint is checked.
                    // For example, an item at offset -100 with size 300, and a start of 0, spans 0
                    // to 200 with midpoint 100, so it counts as visible.
                    val end = minOf(item.offset + item.size, endOffset)
                    val itemCenter = start + ((end - start) / 2)
                    // Items whose clipped midpoint is at or below 0, or at or beyond the height,
                    // are dropped. The items that remain are ranked by the distance from the
                    // centre to their unclipped midpoint.
                    val isVisible = itemCenter > 0 && itemCenter < viewportSize.height

                    if (isVisible) {
                        SnapperLayoutItemInfo(item)
                    } else {
                        null
                    }
                }
                .minByOrNull { abs(center - (it.lazyListItem.offset + (it.lazyListItem.size / 2))) }
        }
    }

    /**
     * An empty visible list gives false. Otherwise the result is true when the last visible item
     * is not the list's final item, or when it still extends past the padded end.
     */
    override val canScrollForward: Boolean
        get() = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastItem ->
            val lastIndex = lazyListState.layoutInfo.totalItemsCount - 1
            // For example, with 10 items, the last visible item at index 9, offset 900 and size
            // 150, and an end offset of 1000: the item ends at 1050, which is greater than 1000,
            // so the result is true.
            lastItem.index < lastIndex || (lastItem.offset + lastItem.size) > getViewportEndOffset()
        } ?: false

    /**
     * True when the first visible item is not index 0 or has a negative offset. An empty visible
     * list gives false.
     */
    override val canScrollBackward: Boolean get() = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.let {
        it.index > 0 || it.offset < 0
    } ?: false

    /**
     * If the target index is visible, the distance is its offset minus its snap offset. Otherwise
     * the distance is estimated from the centre item. With no centre item, the result is 0.
     */
    override fun calculateDistanceToIndex(index: Int): Int =
        lazyListState.layoutInfo.visibleItemsInfo.asSequence()
            .map(SnapperItemInfoFactory)
            .firstOrNull { it.lazyListItem.index == index }?.let {
                it.lazyListItem.offset -
                        snapOffsetForItem(this, it)
            } ?: findCenterItem()?.let { center ->
            val centerItem = center.lazyListItem
            // For example, a target of 10, a centre item at index 4 with offset 200, and an
            // average size of 100 give 6 × 100 + 200 = 800, minus the centre item's snap offset.
            val itemsDiff = (index - centerItem.index).toFloat()
            val approxItemSize = getAverageItemSize()
            // The estimated location that we may end up at, if we were to perform a scroll
            val approxDistanceToItem = approxItemSize * itemsDiff
            // The approx distance to the item, relative to the offset of the center item
            val distance = approxDistanceToItem.roundToInt() + centerItem.offset
            // We know that the delta to the centered snap offset needs to be subtracted from
            // the approx scroll distance
            distance - snapOffsetForItem(center)
        } ?: 0

    /**
     * Returns the cached derived value, so repeated calls within one layout do not search the
     * visible items again.
     */
    override fun findCenterItem(): SnapperLayoutItemInfo? = centerItemCache

    /**
     * The viewport end minus endContentPadding. canScrollForward compares the last item's end
     * against this value.
     */
    override fun getViewportEndOffset() = lazyListState.layoutInfo.viewportEndOffset - endContentPadding

    /**
     * Returns -1 when nothing is visible or the visible span has zero length. Otherwise it returns
     * the span from the earliest start to the latest end, plus the gap between the first two
     * items, divided by the item count. For example, three 100 px items at offsets 0, 110 and 220
     * span 320; adding the gap of 10 gives 330 / 3 = 110.
     */
    fun getAverageItemSize(): Float {
        val visibleItems = lazyListState.layoutInfo.visibleItemsInfo
        if (visibleItems.isEmpty()) return UNSET_AVERAGE_SIZE
        val minItem = visibleItems.minByOrNull { it.offset } ?: return UNSET_AVERAGE_SIZE
        val maxItem = visibleItems.maxByOrNull { it.offset + it.size } ?: return UNSET_AVERAGE_SIZE
        val minMainAxis = minOf(minItem.offset, maxItem.offset)
        val maxMainAxis = maxOf(minItem.offset + minItem.size, maxItem.offset + maxItem.size)
        val distanceBetwenVisibleItems = maxMainAxis - minMainAxis
        if (distanceBetwenVisibleItems == 0) return UNSET_AVERAGE_SIZE
        val currentItems = lazyListState.layoutInfo.visibleItemsInfo
        // The gap is measured only between the first two entries in list order, so uniform spacing
        // is assumed. With fewer than two items, no gap is added.
        val extraDistanceToIncludeSpacing = if (currentItems.size < 2) 0 else {
            val spacingBetweenCenterItemAndItemOnTheRight =
                currentItems[1].offset - (currentItems[0].size + currentItems[0].offset)

            spacingBetweenCenterItemAndItemOnTheRight
        }
        return (distanceBetwenVisibleItems + extraDistanceToIncludeSpacing).toFloat() / visibleItems.size.toFloat()
    }

    companion object {
        /**
         * Sentinel that getAverageItemSize returns when no size can be measured.
         */
        private const val UNSET_AVERAGE_SIZE: Float = -1f
    }
}
