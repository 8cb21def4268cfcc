/*
 * Replays a product info composable from the stored state, theme and options. Variant 0 calls
 * productInfo, and any other value calls productInfoAlternate.
 */
package app.product5

import androidx.compose.runtime.Composer
import app.dornenia.ComposeContentKt
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

class ProductOptionsLambda(
    val state: ProductState?,
    val theme: ProductCellTheme?,
    val options: ProductCellOptions?,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    // Bit 0 of the changed flags forces recomposition.
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Both targets take the same arguments, with composer and the flags last.
            0 -> ComposeContentKt.productInfo(state, theme, options, composer, changedFlags or 1)
            else -> ComposeContentKt.productInfoAlternate(state, theme, options, composer, changedFlags or 1)
        }
    }
}
