/*
 * Lays out one child inside an animated box. The child is measured once, and its packed size feeds
 * two animations whose target values come from SizeTransitionLambda, branch 0 for the box size and
 * branch 1 for a slide offset. The child is then placed at its alignment within the animated size,
 * shifted by the animated offset. The alignment field is read here and by the offset branch, so
 * its value at measure time decides both the content position and whether any slide offset
 * appears.
 */
package app.animation

import app.animation2.AnimatedValueHolder
import app.compose.MutableState
import app.compose.ProductListState
import app.layout.MeasurableChild
import app.layout.MeasureContext
import app.layout.MeasureResult
import app.sizing.CardSizeFraction
import app.ui.AlignmentHorizontal
import app.ui.ContentSlot
import app.unit.IntOffsetValue
import app.unit.IntSizeValue
import app.unit.LayoutDirection

class ExpandShrinkNode(
    val sizeAnimation: AnimatedValueHolder<IntSizeValue>,
    val offsetAnimation: AnimatedValueHolder<IntOffsetValue>,
    expand: ProductListState,
    shrink: ProductListState,
    alignment: MutableState<ContentSlot?>,
) : LayoutModifierNode() {

    var alignment: ContentSlot? = null
    val expandState: ProductListState = expand
    val shrinkState: ProductListState = shrink
    val alignmentState: ProductListState = alignment
    val transitionSpec = ObserveHandleContinuation(this, 1)

    override fun measure(
        measureScope: MeasureContext,
        measurable: MeasurableChild,
        constraints: Long
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Packed so that the width sits in the high 32 bits, which is how the width is read back
        // from layoutSize below.
        val baseSize = CardSizeFraction.pack(placeable.width, placeable.height)
        val layoutSize = (sizeAnimation.animate(
            transitionSpec,
            SizeTransitionLambda(this, baseSize, 0)
        ).value as IntSizeValue).packedValue

        val alignmentOffset = (offsetAnimation.animate(
            LrFragment.OFFSET_SPEC,
            SizeTransitionLambda(this, baseSize, 1)
        ).value as IntOffsetValue).packedValue

        val alignment = this.alignment
        // With no alignment set, the child stays at the top-left of the animated box.
        val contentAlignment = if (alignment != null) (alignment as AlignmentHorizontal).align(
            baseSize,
            layoutSize,
            LayoutDirection.Ltr
        ) else IntOffsetValue.Zero
        val layoutResult = LayoutUtils.layoutWithoutAlignment(
            measureScope,
            (layoutSize shr 32).toInt(),
            IntSizeValue.height(layoutSize),
            PlaceAtOffsetBlock(
                placeable,
                contentAlignment,
                alignmentOffset
            )
        )
        return layoutResult
    }
}
