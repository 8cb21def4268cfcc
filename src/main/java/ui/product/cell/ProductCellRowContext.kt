package ui.product.cell

import javax.inject.Inject

/**
 * How many product cells the product lists put in a row: 2 (grid, the start) or 1 (list). The
 * lists read it under several names; the layout toggle switches it.
 */
class ProductCellRowContext @Inject constructor() {
    var cellsPerRow: Int = 2

    val columnCount: Int get() = cellsPerRow
    val cellWidth: Int get() = cellsPerRow
    val layoutType: Int get() = cellsPerRow
    val rowType: Int get() = cellsPerRow

    /** Switches between the grid and the list layout. */
    suspend fun notifyChanged() {
        cellsPerRow = if (cellsPerRow > 1) 1 else 2
    }
}
