/*
 * Renders one piece of a product cell by mapping position to a composable that receives only the
 * product and theme.
 */
package app.product.cell4

import androidx.compose.runtime.Composable
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

internal class ProductCellSectionRenderer(
    private val product: ProductState,
    private val theme: ProductCellTheme,
    private val position: Int
) {
    @Composable
    fun render() {
        // Positions 0 to 9 each name a fixed composable, and anything else, for example 10 or -1,
        // calls productcell.renderPrice.
        when (position) {
            // Positions 0 to 3 choose among ProductImface versions from the cell2, app, cell and
            // cell3 packages.
            0 -> com.dorravex.model.ui.product.features.cell2.variant.ProductImface(product, theme)
            1 -> app.product.cell.variant.ProductImface(product, theme)
            2 -> com.dorravex.model.ui.product.features.cell.variant.ProductImface(product, theme)
            3 -> com.dorravex.model.ui.product.features.cell3.variant.ProductImface(product, theme)
            4 -> app.product.cell.variant.ProductDescription(product, theme)
            // Positions 5 and 6 use ProductVariantAndQuantity from the cell and cell3 base
            // packages.
            5 -> com.dorravex.model.ui.product.features.cell.base.ProductVariantAndQuantity(product, theme)
            6 -> com.dorravex.model.ui.product.features.cell3.base.ProductVariantAndQuantity(product, theme)
            7 -> com.dorravex.model.ui.product.features.cell.base.ui.CellBodyPrice(product, theme)
            8 -> com.dorravex.model.ui.product.features.cell2.variant.ProductDescription(product, theme)
            9 -> com.dorravex.model.ui.product.features.cell3.variant.ProductDiscription(product, theme)
            else -> productcell.renderPrice(product, theme)
        }
    }
}
