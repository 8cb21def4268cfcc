/*
 * Places the wrapped placeable at the sum of the two offsets, axis by axis: content (3, 4) plus
 * placement (10, 20) places it at (13, 24).
 */
package app.animation

import geometry.IntOffset
import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope

class PlaceAtOffsetBlock(
    private val placeable: Placeable,
    private val placementOffset: IntOffset,
    private val contentOffset: IntOffset
) : Lambda<Unit>(1), (PlacementScope) -> Unit {
    override fun invoke(layout: PlacementScope) {
        val y = contentOffset.y + placementOffset.y
        with(layout) { placeable.place(contentOffset.x + placementOffset.x, y) }
    }
}
