/*
 * Acts as a Function1 for two separate jobs, chosen by the tag each constructor sets. Tag 0 places
 * the measured rows from FlowRowMeasurePolicy. Tag 1 handles each frame of an animation over a
 * Coordinates item. The fields keep their row-placement names, so when the tag is 1, rows,
 * rowHeights, scope, spacing and maxWidth hold the coordinates, velocity ref, callback, velocity
 * and target.
 */
package app.ui.layout

import kotlin.jvm.internal.Ref

class RowLayoutLambda : Function1<Any?, Unit> {
    val tag: Int
    val spacing: Float
    val maxWidth: Int
    val rows: Any?
    val rowHeights: Any?
    val scope: Any?

    constructor(coordinates: Coordinates, velocityRef: Ref.FloatRef, onScroll: SwitchLambda, velocity: Float, target: Int) {
        tag = 1
        rows = coordinates
        rowHeights = velocityRef
        scope = onScroll
        spacing = velocity
        maxWidth = target
    }

    constructor(rowList: ArrayList<*>, measureScope: MeasureScope, rowSpacing: Float, width: Int, rowPositions: ArrayList<*>) {
        tag = 0
        rows = rowList
        scope = measureScope
        spacing = rowSpacing
        maxWidth = width
        rowHeights = rowPositions
    }

    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                val layout = p1 as PlacementScope
                @Suppress("UNCHECKED_CAST")
                val list = rows as List<List<Placeable>>
                val measureScope = scope as MeasureScope
                val positions = rowHeights as List<*>
                for (i in list.indices) {
                    val row = list[i]
                    val size = row.size
                    // Item widths, with the spacing added after every item but the last.
                    val xs = IntArray(size)
                    for (i1 in 0 until size) {
                        xs[i1] = row[i1].width + (if (i1 < row.lastIndex) measureScope.roundToPx(spacing) else 0)
                    }
                    val arrangement = AlignmentPresets.defaultArrangement
                    // ys is filled by arrangement.place and passed as the first coordinate to
                    // PlacementScope.place, with the row's recorded position as the second.
                    val ys = IntArray(size)
                    for (i1 in 0 until size) {
                        ys[i1] = 0
                    }
                    // Spacing is already folded into xs, so the arrangement sees each item as its
                    // width plus the gap. Widths 30 and 40 with 8px spacing give xs of 38 and 40.
                    arrangement.place(measureScope, maxWidth, xs, ys)
                    val size2 = row.size
                    for (i1 in 0 until size2) {
                        PlacementScope.place(layout, row[i1], ys[i1], (positions[i] as Number).toInt())
                    }
                }
            }
            else -> {
                val animationScope = p1 as TransitionScope
                val coordinates = rows as Coordinates
                (rowHeights as Ref.FloatRef).element = (animationScope.currentVelocity() as Number).toFloat()
                val floatValue = (animationScope.currentValue() as Number).toFloat()
                val items = coordinates.items
                val index = coordinates.currentIndex
                // The value is kept between 0 and the current item's size.
                val clamped = floatValue.coerceIn(0.0f, items[index].size())
                @Suppress("UNCHECKED_CAST")
                val function = scope as Function1<Float, Unit>
                val position = coordinates.position()
                val currentItems = coordinates.items
                // The callback gets the clamped value minus position times the item size. A
                // clamped value of 50, position 1 and size 40 passes 10.
                function.invoke(clamped - position * currentItems[index].size())
                // Stops the animation once the target has been reached in the direction of travel.
                if (spacing < 0.0f) {
                    val offset = currentItems[index].offset()
                    // offset() must not return null here, or the !! check throws
                    // NullPointerException.
                    val itemOffset = offset!!.toFloat()
                    if (coordinates.position() + itemOffset <= maxWidth) {
                        animationScope.cancel()
                        return
                    }
                }
                // A positive velocity cancels at or above maxWidth, a negative one at or below it,
                // and a velocity of zero never cancels.
                if (spacing > 0.0f) {
                    val offset = currentItems[index].offset()
                    val itemOffset = offset!!.toFloat()
                    if (coordinates.position() + itemOffset >= maxWidth) {
                        animationScope.cancel()
                    }
                }
            }
        }
    }
}
