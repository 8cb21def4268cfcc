/*
 * Draws one product cell of a list from its index into products. invoke derives flags from nwLat
 * and whether index changed. It then either skips the group or draws a square background box, and
 * passes a ProductCellViewLambda (builds the view) and a ProductStateViewBinder (attaches
 * products[index] and clickHandler) to AppUtils.ProvideFactoryContent.
 */
package app.product.cell3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.Composer
import app.compose.ComposerImpl
import app.functional.QuadFunction
import app.graphics.Color2
import app.prefs.ScreenOrigin
import app.scroll.PositionState
import app.ui.ModifierCompanion
import app.util.AppUtils
import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Lazy list item content that renders the product cell at the given index of [products].
 */
class ProductCardListItem(
    private val widthDp: Float,
    private val sizeOverride: CellSizeOverride?,
    private val styles: VennStyles,
    private val orientation: ProductCardOrientation,
    private val config: ProductCellConfig,
    private val options: ProductCellOptions,
    private val badgeType: ScreenOrigin?,
    private val clickHandler: ProductListener,
    private val factory: ProductCellFactory,
    private val products: List<ProductState>,
    private val expanded: Boolean
) : QuadFunction<PositionState, Int, Composer, Int, Unit> {

    override fun invoke(scanPositionProvider: PositionState, index: Int, composer: Composer, nwLat: Int) {
        // The index check runs only when nwLat has no bits of 0x70 set, adding 32 if composer
        // reports index changed, else 16; for example nwLat 0 with an unchanged index gives flags
        // 16.
        val flags = if ((nwLat and 0x70) == 0) nwLat or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else nwLat

        // Work is skipped only when the masked flags equal 0x90 and the composer is skipping;
        // flags 16 or 32 mask to 16 or 0, so the cell is drawn.
        if ((flags and 721) != 0x90 || !(composer as ComposerImpl).skipping) {
            // size applies widthDp to both width and height, so the box is square.
            androidx.compose.foundation.layout.a_2.d(
                ModifierCompanion.instance.size(widthDp.dp).background(Color(Color2.defaultColor.toULong())),
                composer,
                0
            )

            // Inner content
            AppUtils.ProvideFactoryContent(
                factory = ProductCellViewLambda(
                    owner = factory,
                    orientation = orientation,
                    styles = styles,
                    options = options,
                    config = config,
                    sizeOverride = sizeOverride,
                    showBadge = expanded,
                    labelStyle = badgeType
                ),
                modifier = null,
                binder = ProductStateViewBinder(
                    products,
                    index,
                    clickHandler,
                    0
                ),
                composer = composer,
                flags = 0,
                mask = 2
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
