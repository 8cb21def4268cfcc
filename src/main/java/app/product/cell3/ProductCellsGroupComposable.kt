/*
 * Composable wrapper that hands every argument unchanged to EmptySerializers.ProductCells. That
 * call receives both the page orientation and the card orientation, along with separate grid and
 * row badge flags and an optional content slot.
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

/**
 * The parameters match ProductCells by position, so reordering or inserting one must be mirrored
 * in the call. Otherwise same-typed neighbours such as showGridBadge and showRowBadge, or
 * orientation and cardOrientation if their types matched, could be swapped without any compile
 * error.
 */
@Composable
fun ProductCellsGroupComposable(
    modifier: Modifier,
    orientation: PageType,
    cardOrientation: ProductCardOrientation,
    options: ProductCellOptions,
    columns: Int,
    items: List<Any>,
    styles: VennStyles,
    cell: ProductCellFactory,
    onItemClick: ProductListener?,
    config: ProductCellConfig,
    sizeOverride: CellSizeOverride,
    padding: VennConfig,
    cellWidth: Float,
    showGridBadge: Boolean,
    showRowBadge: Boolean,
    separatorTheme: ListSeparatorTheme,
    content: @Composable (() -> Unit)?
) = EmptySerializers.ProductCells(
    modifier,
    orientation,
    cardOrientation,
    options,
    columns,
    items,
    styles,
    cell,
    onItemClick,
    config,
    sizeOverride,
    padding,
    cellWidth,
    showGridBadge,
    showRowBadge,
    separatorTheme,
    content
)
