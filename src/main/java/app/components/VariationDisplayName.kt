package app.components

import android.content.Context
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductVariationState

/**
 * A variation's name, with its pre-order date when it has one.
 */
fun variationDisplayName(state: ProductVariationState, context: Context): String {
    val preOrderDate = state.preOrderDate
    return if (!preOrderDate.isNullOrEmpty()) {
        context.getString(R.string.product_variation_name_with_preorder, state.name, preOrderDate)
    } else {
        state.name
    }
}
