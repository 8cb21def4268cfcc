/*
 * Builds an Android View for a product cell from a Context, so it can stand wherever a (Context)
 * -> View function is expected. The styling inputs are held as properties and passed to the cell
 * factory's createCell. The cell size comes from EmptySerializers.resolveCellSize, given the
 * override and the column count.
 */
package app.product.cell3

import android.content.Context
import android.view.View
import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions
import app.prefs.ScreenOrigin
import app.compose.EmptySerializers

class ProductCellViewFactory(
    val cell: ProductCellFactory,
    val orientation: ProductCardOrientation,
    val styles: VennStyles,
    val options: ProductCellOptions,
    val config: ProductCellConfig,
    val sizeOverride: CellSizeOverride,
    val columns: Int,
    val badge: ScreenOrigin?
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        // A null badge falls back to ScreenOrigin.NONE, and only the view of the created cell is
        // returned.
        return cell.createCell(
            context,
            orientation,
            styles,
            options,
            config,
            EmptySerializers.resolveCellSize(
                sizeOverride,
                columns,
                false
            ),
            badge ?: ScreenOrigin.NONE
        ).view // Delegate creation
    }
}
