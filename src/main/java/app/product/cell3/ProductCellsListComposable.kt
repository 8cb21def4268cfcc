/*
 * Composable that always renders products through EmptySerializers.ProductCellsGrid, forwarding
 * every argument positionally with no branching.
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
import app.prefs.ScreenOrigin
import app.compose.EmptySerializers

/**
 * The layout composable picks grid or row by page type; this one has no orientation check at all.
 * It also passes the badge origin, which may be null, and the optional content slot to the grid,
 * so both must stay in the grid's positional order.
 */
@Composable
fun ProductCellsListComposable(
    cell: ProductCellFactory,
    styles: VennStyles,
    modifier: Modifier,
    orientation: ProductCardOrientation,
    options: ProductCellOptions,
    items: List<Any>,
    onItemClick: ProductListener?,
    columns: Int,
    config: ProductCellConfig,
    sizeOverride: CellSizeOverride,
    cellWidth: Float,
    showBadge: Boolean,
    separatorTheme: ListSeparatorTheme,
    badge: ScreenOrigin?,
    content: @Composable (() -> Unit)?
) = EmptySerializers.ProductCellsGrid(
    cell,
    styles,
    modifier,
    orientation,
    options,
    items,
    onItemClick,
    columns,
    config,
    sizeOverride,
    cellWidth,
    showBadge,
    separatorTheme,
    badge,
    content
)
