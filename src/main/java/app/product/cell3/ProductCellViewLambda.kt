/*
 * Builds a product cell View on demand: each call resolves a cell size, asks the owning
 * ProductCellFactory to create a new cell with the stored styling, and returns only that cell's
 * view.
 */
package app.product.cell3

import android.content.Context
import android.view.View
import app.prefs.ScreenOrigin
import app.sizing.EmptySerializers
import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Creates the product cell view for a given context.
 */
class ProductCellViewLambda(
    private val owner: ProductCellFactory,
    private val orientation: ProductCardOrientation,
    private val styles: VennStyles,
    private val options: ProductCellOptions,
    private val config: ProductCellConfig,
    private val sizeOverride: CellSizeOverride?,
    private val showBadge: Boolean,
    private val labelStyle: ScreenOrigin?
) : (Context) -> View {
    override fun invoke(context: Context): View {
        // The override may be null; -1 and showBadge go to resolveCellSize unchanged.
        val cellSize = EmptySerializers.resolveCellSize(sizeOverride, -1, showBadge)
        // A null labelStyle falls back to ScreenOrigin.NONE, so createCell always gets a badge
        // style.
        return owner.createCell(
            context = context,
            orientation = orientation,
            styles = styles,
            options = options,
            config = config,
            ratio = cellSize,
            badgeStyle = labelStyle ?: ScreenOrigin.NONE
        ).view
    }
}
