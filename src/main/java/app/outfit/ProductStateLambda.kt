/*
 * Function object that composes either product images (kind 0) or a corner tag (any other kind)
 * for a product state.
 */
package app.outfit

import androidx.compose.runtime.Composer
import datacenter.CornerTagComposables
import app.product.ui.AppUtils
import com.dorravex.model.shared.product.ProductState

class ProductStateLambda(
    private val state: ProductState,
    private val parentChanged: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Its own changed argument is ignored; parentChanged is passed on with its lowest bit
            // set.
            0 -> AppUtils.renderProductImages(state, composer, parentChanged or 1)
            else -> CornerTagComposables.CornerTag(state, composer, parentChanged or 1)
        }
    }
}
