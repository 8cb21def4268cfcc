package uk

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import datacenter.CornerTagComposables

/** The shrunk names of ConstraintLayout's anchor links: [H0] links a start or end, [G0] a top or bottom (margin in dp; bit 2 of [defaults] leaves it at 0). */
object b {
    @JvmStatic
    fun H0(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) =
        CornerTagComposables.linkHorizontal(anchorable, anchor)

    @JvmStatic
    fun G0(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        CornerTagComposables.linkVertical(anchorable, anchor, margin, defaults)

    /** Packs an integer offset: [x] in the high 32 bits, [y] in the low ones (the form of `IntOffset(x, y)`). */
    @JvmStatic
    fun y(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
