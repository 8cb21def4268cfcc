/*
 * Composable that forwards every argument, in the same order, to EmptySerializers.ProductCellsRow
 * and adds no logic of its own.
 */
package app.product.cell3

import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product2.VennConfig
import app.prefs.ScreenOrigin
import app.compose.EmptySerializers

/**
 * Unlike the layout composable, this passes the badge through as given, even when null. It takes
 * no column count, so the row receives none; showBadge and badge both reach the row unchanged.
 */
@Composable
fun ProductCellsComposable(
    cell: ProductCellFactory,
    styles: VennStyles,
    modifier: Modifier,
    orientation: ProductCardOrientation,
    options: ProductCellOptions,
    items: List<Any>,
    onItemClick: ProductListener?,
    config: ProductCellConfig,
    sizeOverride: CellSizeOverride,
    padding: VennConfig,
    cellWidth: Float,
    showBadge: Boolean,
    badge: ScreenOrigin?
) = EmptySerializers.ProductCellsRow(
    cell,
    styles,
    modifier,
    orientation,
    options,
    items,
    onItemClick,
    config,
    sizeOverride,
    padding,
    cellWidth,
    showBadge,
    badge
)
