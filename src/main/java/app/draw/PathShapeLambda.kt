/*
 * Adds a closed four-point rectangle, as wide as the given Size, to a Path supplied by the caller.
 * invoke passes its three arguments straight to drawPath, and the layout direction does not affect
 * the points.
 */
package app.draw

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class PathShapeLambda(
    val inset: Float,
    val variant: Int
) : (Path, Size, LayoutDirection) -> Unit {

    // Variant 0 outlines a strip of height [inset] along the bottom edge, any other variant along the top edge.
    fun drawPath(path: Path, size: Size, layoutDirection: LayoutDirection) {
        when (variant) {
            0 -> {
                val height = size.height
                // The cast requires an AndroidPath; any other Path implementation throws
                // ClassCastException.
                val androidPath = path as AndroidPath
                androidPath.moveTo(0.0f, height)
                androidPath.lineTo(size.width, size.height)
                androidPath.lineTo(size.width, size.height - inset)
                // For a 100 by 40 size and an inset of 4, the points are (0,40), (100,40),
                // (100,36) and (0,36).
                androidPath.lineTo(0.0f, size.height - inset)
                androidPath.internalPath.close()
            }
            else -> {
                val androidPath = path as AndroidPath
                androidPath.moveTo(0.0f, 0.0f)
                androidPath.lineTo(size.width, 0.0f)
                androidPath.lineTo(size.width, inset)
                androidPath.lineTo(0.0f, inset)
                // Closing the underlying platform path joins the last point back to the moveTo
                // point at the origin.
                androidPath.internalPath.close()
            }
        }
    }

    override fun invoke(p1: Path, p2: Size, p3: LayoutDirection) {
        drawPath(p1, p2, p3)
    }
}
