/*
 * Performs one ProductsListViewModel action per call, chosen by kind. Orientation and column size
 * are rewritten in the view model's _state flow, while the basket count runs as a
 * BasketProductsCountTask launched in the view model's scope.
 */
package app.productlist

import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.presentation.plp.ProductsListViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lifecycle.scope
import listing.BasketProductsCountTask

/**
 * Bound reference to toggleOrientation (0), basketProductsCount (1) or changeCustomColumnSize (other kinds)
 * of [ProductsListViewModel].
 */
class ProductsListActionRef(
    private val receiver: ProductsListViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val stateFlow = receiver._state
                val value = stateFlow.value
                val current = stateFlow.value.orientation
                val orientation = ProductCardOrientation.HORIZONTAL
                // HORIZONTAL becomes VERTICAL, and any other orientation becomes HORIZONTAL.
                stateFlow.value = value.copy(
                    orientation = if (current == orientation) ProductCardOrientation.VERTICAL else orientation
                )
            }
            1 -> receiver.scope().launch(block = BasketProductsCountTask(receiver, null))
            else -> {
                // Throws if no column size buttons are configured.
                val list = receiver.configRepository.themeConfig().productListTheme?.customColumnSizeButtons!!
                val current = receiver.state.value.customColumnSizeButton
                // Cycles to the next column size, wrapping around to the first.
                val next = list.indexOf(current) + 1
                receiver._state.update {
                    // With buttons [2, 3, 4], current 3 gives next 2, so the result is 4. Current
                    // 4 gives next 3, which equals the size, so the result wraps to 2. A current
                    // value not in the list gives index -1 and next 0, so the result is 2.
                    it.copy(customColumnSizeButton = if (list.size == next) list[0] else list[next])
                }
            }
        }
    }
}
