/*
 * Chooses between the grid and row product layouts by page type and forwards only the subset of
 * its arguments that the chosen layout takes.
 */
package app.product.cell3

import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product2.VennConfig
import app.compose.EmptySerializers
import app.product.PageType

// Vertical layouts render as a grid, any other orientation as a row.
@Composable
fun ProductCellsLayoutComposable(
    orientation: PageType,
    cell: ProductCellFactory,
    styles: VennStyles,
    modifier: Modifier,
    cardOrientation: ProductCardOrientation,
    options: ProductCellOptions,
    items: List<Any>,
    onItemClick: ProductListener?,
    columns: Int,
    config: ProductCellConfig,
    sizeOverride: CellSizeOverride,
    cellWidth: Float,
    showGridBadge: Boolean,
    separatorTheme: ListSeparatorTheme,
    content: @Composable (() -> Unit)?,
    padding: VennConfig,
    showRowBadge: Boolean
) = if (orientation == PageType.Vertical) {
    // The grid branch uses columns, separatorTheme, content and showGridBadge, and leaves padding
    // and showRowBadge unused. Content is passed by name, and no badge origin is given.
    EmptySerializers.ProductCellsGrid(
        cell,
        styles,
        modifier,
        cardOrientation,
        options,
        items,
        onItemClick,
        columns,
        config,
        sizeOverride,
        cellWidth,
        showGridBadge,
        separatorTheme,
        content = content
    )
} else {
    // The row branch takes padding and showRowBadge instead and ignores columns, separatorTheme,
    // content and showGridBadge. For example, PageType.Vertical with columns = 3 passes 3 to the
    // grid, while any other page type drops the column count.
    EmptySerializers.ProductCellsRow(
        cell,
        styles,
        modifier,
        cardOrientation,
        options,
        items,
        onItemClick,
        config,
        sizeOverride,
        padding,
        cellWidth,
        showRowBadge
    )
}
