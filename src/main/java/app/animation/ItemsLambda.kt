/*
 * One function object whose behaviour is chosen by the kind code. invoke routes each code to a
 * helper that reads the shared items list, so the same class places measured children, gives keys
 * or labels for list indexes, fills a lazy row, tests products, records paging load errors or
 * hands on a joined string. Most branches assert items with !!, so a null list throws there, while
 * kind 3 placement simply places nothing. Kind 9 also adds to items, which must then be a mutable
 * list.
 */
package app.animation

import app.brands.list.SectionItem
import app.brands2.BrandHeaderItem
import app.composition.ComposableLambdas
import app.filters.state.FilterGroupValueState
import app.geometry.Offsets
import app.layout.MeasureScope
import app.layout.Placeable
import app.lazylist.LazyListItems
import app.paging.AccessorState
import app.paging.BlockedState
import app.paging.LoadStateError
import app.paging.LoadStates
import app.paging.LoadType
import app.scroll.LazyListScope
import app.startscreen.StartImageItems
import app.ui.lambdas.DescriptorSwitchFunction
import app.ui.screens.ItemsPlacement
import app.unit.IntOffsetValue
import app.widget.TextItem
import com.dorravex.model.api.product.Product
import io.sentry.r0_2

class ItemsLambda(val items: List<Any?>?, val kind: Int) :
    (Any?) -> Any? {
    /**
     * True for every index but the last; on an empty list it is true for all, since no index
     * equals -1.
     */
    fun isNotLast(index: Int) = index != items!!.size - 1
    /**
     * Kind 18 looks up the product id in items; any other kind (19 through invoke) looks up its
     * handle.
     */
    fun matchesProduct(product: Product): Boolean = when (kind) {
        18 -> items!!.contains(product.id)
        else -> items!!.contains(product.handle)
    }

    /**
     * Only kinds 12 and 13 produce a key, the hash of the FilterGroupValueState. Other kinds still
     * index the list, so an out-of-range index throws, and otherwise they yield null.
     */
    fun itemKeyAt(index: Int): Any? = when (kind) {
        12, 13 -> (items!![index] as FilterGroupValueState).hashCode()
        else -> {
            items!![index]
            null
        }
    }

    /**
     * Kind 20 labels a SectionItem by its text, and other kinds (11) label a BrandHeaderItem by
     * its title; an item of any other type yields null.
     */
    fun itemActionAt(index: Int): TextItem? {
        var value = null as TextItem?
        when (kind) {
            20 -> {
                val current = items!![index]
                val item = if (current is SectionItem) current else null
                if (item != null) {
                    value = TextItem(item.text)
                }
            }
            else -> {
                val current = items!![index]
                val item = if (current is BrandHeaderItem) current else null
                if (item != null) {
                    value = TextItem(item.title)
                }
            }
        }
        return value
    }

    fun placeItems(scope: MeasureScope) {
        when (kind) {
            // Kinds 0 and 4 place every Placeable at (0, 0) in list order.
            0, 4 -> {
                val size = items!!.size
                for (i in 0..<size) {
                    MeasureScope.place(scope, items[i] as Placeable, 0, 0)
                }
            }
            1 -> {
                val size = items!!.size
                for (i in 0..<size) {
                    val placement = items[i] as ItemsPlacement
                    // Int.MIN_VALUE marks a placement whose main-axis size was never set, so
                    // placing it fails at once with IllegalArgumentException.
                    require(placement.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
                    val placeables = placement.placeables
                    val count = placeables.size
                    for (j in 0..<count) {
                        val placeable = placeables[j] as Placeable
                        val vertical = placement.isVertical
                        val mainAxisSize = if (vertical) placeable.height else placeable.width
                        var offset = placement.offset
                        placement.select(j)
                        // Mirror the offset along the main axis for reversed layouts
                        if (placement.reverse) {
                            var x = (offset shr 32).toInt()
                            if (!vertical) {
                                // With layout size 100, position 10 and width 30, the mirrored
                                // position is 100 − 10 − 30 = 60, so the child's far edge lands
                                // where its near edge was.
                                x = placement.mainAxisLayoutSize - x - mainAxisSize
                            }
                            val y = if (vertical) {
                                placement.mainAxisLayoutSize - IntOffsetValue.y(offset) - mainAxisSize
                            } else {
                                IntOffsetValue.y(offset)
                            }
                            offset = Offsets.intOffset(x, y)
                        }
                        // The start offset is added component by component after mirroring, so the
                        // start itself is never mirrored.
                        val start = placement.start
                        val targetOffset = Offsets.intOffset(
                            (offset shr 32).toInt() + (start shr 32).toInt(),
                            IntOffsetValue.y(start) + IntOffsetValue.y(offset)
                        )
                        // Vertical placements use placeWithLayerAt, and horizontal ones use the
                        // relative variant.
                        if (vertical) {
                            MeasureScope.placeWithLayerAt(scope, placeable, targetOffset)
                        } else {
                            MeasureScope.placeRelativeWithLayerAt(scope, placeable, targetOffset)
                        }
                    }
                }
            }
            2, 7 -> {
                val size = items!!.size
                for (i in 0..<size) {
                    MeasureScope.placeRelative(scope, items[i] as Placeable, 0, 0)
                }
            }
            // Kind 3 items are pairs of a Placeable and a packed IntOffsetValue; each is placed at
            // its own offset with zero z.
            3 -> {
                if (items != null) {
                    val size = items.size
                    for (i in 0..<size) {
                        val current = items[i] as Pair<*, *>
                        val placeable = current.first as Placeable
                        val offset = (current.second as IntOffsetValue).packedValue
                        MeasureScope.placeAt(placeable, offset, 0.0f)
                    }
                }
            }
            6 -> {
                val size = items!!.size
                for (i in 0..<size) {
                    MeasureScope.placeWithLayer(scope, items[i] as Placeable, 0, 0)
                }
            }
            else -> {
                // lastIndex is -1 for an empty list, so it returns before the loop, which
                // otherwise places items through the last index inclusive.
                val last = items!!.lastIndex
                if (last < 0) return
                var index = 0
                while (true) {
                    MeasureScope.placeRelative(scope, items[index] as Placeable, 0, 0)
                    if (index == last) break
                    index++
                }
            }
        }
    }

    fun addLazyRowItems(scope: LazyListScope) {
        when (kind) {
            // Kinds 16 and 17 emit one unkeyed lazy item per entry and differ only in the
            // StartImageItems variant and the composable key.
            16 -> LazyListItems.items(
                scope,
                items!!.size,
                null,
                ComposableLambdas.composableLambda(
                    981935876,
                    StartImageItems(items, 0),
                    true
                ),
                6
            )
            else -> LazyListItems.items(
                scope,
                items!!.size,
                null,
                ComposableLambdas.composableLambda(
                    -868846568,
                    StartImageItems(items, 1),
                    true
                ),
                6
            )
        }
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 6, 7, 8 -> {
                placeItems(arg as MeasureScope)
                return Unit
            }
            // Kind 5 treats each item as a callback and passes the same argument to each one in
            // list order.
            5 -> {
                val size = items!!.size
                for (i in 0..<size) {
                    (items[i] as (Any?) -> Any?).invoke(arg)
                }
                return Unit
            }
            9 -> {
                val state = arg as AccessorState
                val refreshState = state.loadStateOf(LoadType.REFRESH)
                val appendState = state.loadStateOf(LoadType.APPEND)
                val prependState = state.loadStateOf(LoadType.PREPEND)
                // LoadStates takes refresh, prepend and append in that order, unlike the order of
                // the reads above.
                val states = LoadStates(refreshState, prependState, appendState)
                val hasError = states.refresh is LoadStateError
                val errors = state.errors
                // Every error slot is cleared before the new states are examined.
                for (i in errors.indices) {
                    errors[i] = null
                }
                // A refresh error records only REFRESH in items. Append and prepend errors are
                // still reset but then go unrecorded, so items gains one entry in that case, or up
                // to two (APPEND, then PREPEND) otherwise.
                if (hasError) {
                    (items as MutableList<Any?>).add(LoadType.REFRESH)
                    state.setBlockState(LoadType.REFRESH, BlockedState.UNBLOCKED)
                }
                if (states.append is LoadStateError) {
                    if (!hasError) (items as MutableList<Any?>).add(LoadType.APPEND)
                    state.resetLoadType(LoadType.APPEND)
                }
                if (states.prepend is LoadStateError) {
                    if (!hasError) (items as MutableList<Any?>).add(LoadType.PREPEND)
                    state.resetLoadType(LoadType.PREPEND)
                }
                return Unit
            }
            // These kinds go through itemKeyAt, so only 12 and 13 return a non-null key.
            10, 12, 13, 14, 15, 21, 22, 23, 24, 25, 26 -> return itemKeyAt((arg as Number).toInt())
            11, 20 -> return itemActionAt((arg as Number).toInt())
            16, 17 -> {
                addLazyRowItems(arg as LazyListScope)
                return Unit
            }
            18, 19 -> return matchesProduct(arg as Product)
            27, 28 -> return isNotLast((arg as Number).toInt())
            else -> {
                // The remaining kinds join items using DescriptorSwitchFunction.VARIANT_8 as the
                // transform and pass the string to the target with the key "proxies"; an empty
                // list passes nothing.
                val target = arg as r0_2
                if (items!!.isNotEmpty()) {
                    val joined = items.joinToString(
                        transform = DescriptorSwitchFunction.VARIANT_8
                    )
                    target.l(joined, "proxies")
                }
                return Unit
            }
        }
    }
}
