/*
 * Measures children into left-to-right rows and starts a new row when the next child would exceed
 * the maximum width. measure walks the children once and keeps the open row's width and height in
 * Ref holders. finishRow closes a row: it adds vertical spacing before every row but the first,
 * then records a copy of the row's children, its height and its top position. The finished rows
 * and positions go to RowLayoutLambda for placement, and intrinsic sizes are delegated to
 * LayoutUtils.
 */
package app.ui.layout

import kotlin.jvm.internal.Ref

class FlowRowMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
) : MeasurePolicy {

    companion object {

        // Closes the current row and records its height and vertical position.
        @JvmStatic
        fun finishRow(
            rows: ArrayList<Any?>,
            totalHeight: Ref.IntRef,
            scope: MeasureScope,
            spacing: Float,
            currentRow: ArrayList<Any?>,
            rowHeights: ArrayList<Any?>,
            rowHeight: Ref.IntRef,
            rowPositions: ArrayList<Any?>,
            maxRowWidth: Ref.IntRef,
            rowWidth: Ref.IntRef,
        ) {
            // Spacing only goes between rows, so the first row sits at 0. With 4px spacing and a
            // first row 20px high, the second row is placed at 24.
            if (!rows.isEmpty()) {
                val current = totalHeight.element
                totalHeight.element = scope.roundToPx(spacing) + current
            }
            // Each finished row goes after the ones before it.
            rows.add(currentRow.toList())
            rowHeights.add(rowHeight.element)
            rowPositions.add(totalHeight.element)
            totalHeight.element += rowHeight.element
            // maxRowWidth keeps the widest row seen so far, for use when the parent width is
            // unbounded.
            maxRowWidth.element = Math.max(maxRowWidth.element, rowWidth.element)
            // The stored row is a copy made by toList, so clearing here does not empty it.
            currentRow.clear()
            rowWidth.element = 0
            rowHeight.element = 0
        }
    }

    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        val rows = ArrayList<Any?>()
        val rowHeights = ArrayList<Any?>()
        val rowPositions = ArrayList<Any?>()
        val maxRowWidth = Ref.IntRef()
        val totalHeight = Ref.IntRef()
        val currentRow = ArrayList<Any?>()
        val rowWidth = Ref.IntRef()
        val rowHeight = Ref.IntRef()
        // Every child is measured with the same constraints, built from the parent's maximum
        // width.
        val childConstraints = RuntimeHelpers.createConstraints(Constraints.maxWidth(constraints), 0, 13)
        for (measurable in measurables) {
            val placeable = measurable.measure(childConstraints)
            val empty = currentRow.isEmpty()
            val spacing = horizontalSpacing
            val fits: Int
            // A child wraps when spacing plus the row width plus its own width exceeds maxWidth.
            // The first child of a row always fits, even if it is wider than maxWidth. With
            // maxWidth 100, a row width of 60 and 8px spacing, a 30px child fits (98) but a 40px
            // child wraps (108).
            if (!empty) {
                val width = rowWidth.element
                fits = if (scope.roundToPx(spacing) + width + placeable.width > Constraints.maxWidth(constraints)) 0 else 1
            } else fits = 1
            if (fits == 0) finishRow(rows, totalHeight, scope, verticalSpacing, currentRow, rowHeights, rowHeight, rowPositions, maxRowWidth, rowWidth)
            // Horizontal spacing is added only before a child that follows another child in the
            // same row.
            if (!currentRow.isEmpty()) {
                val width = rowWidth.element
                rowWidth.element = scope.roundToPx(spacing) + width
            }
            currentRow.add(placeable)
            rowWidth.element += placeable.width
            rowHeight.element = Math.max(rowHeight.element, placeable.height)
        }
        // The last open row is closed here. With no children, no row is recorded and the total
        // height stays 0.
        if (!currentRow.isEmpty()) {
            finishRow(rows, totalHeight, scope, verticalSpacing, currentRow, rowHeights, rowHeight, rowPositions, maxRowWidth, rowWidth)
        }
        // With a bounded maximum width the layout takes all of it. When the width is unbounded, it
        // takes the widest row, but at least minWidth. The height is the sum of rows and spacing,
        // raised to minHeight.
        val width = if (Constraints.maxWidth(constraints) != Int.MAX_VALUE) Constraints.maxWidth(constraints) else Math.max(maxRowWidth.element, Constraints.minWidth(constraints))
        return LayoutUtils.layout(scope, width, Math.max(totalHeight.element, Constraints.minHeight(constraints)), RowLayoutLambda(rows, scope, horizontalSpacing, width, rowPositions))
    }

    override fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return LayoutUtils.maxIntrinsicHeight(this, scope, measurables, height)
    }

    override fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return LayoutUtils.minIntrinsicWidth(this, scope, measurables, height)
    }

    override fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return LayoutUtils.minIntrinsicHeight(this, scope, measurables, width)
    }

    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return LayoutUtils.maxIntrinsicWidth(this, scope, measurables, width)
    }
}
