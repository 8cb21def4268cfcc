/*
 * Handles product cell events by routing them to navigation, the basket, the wishlist and
 * add-to-basket feedback. Clicks and multi-variation adds pass the product id to p_2 calls with
 * the navigator. A single-variation add loads the full product, picks a variation and shows the
 * result of p_2.U0. Quantity changes reach the basket only for products whose basket quantity is
 * Known.
 */
package app.productlist

import app.basket.ScreenRenderer as BasketRepository
import app.filter.paging.ProductRepository
import app.navigation.AddToBasketFeedback as AddToBasketUtil
import app.navigation.ProductNavigator
import app.product.cell3.ProductListener
import app.ui4.AppNavigator
import wishlist.WishlistRepository as BookmarkRepository
import wishlist.WishlistRepository
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import kotlin.jvm.internal.p_2

class BasketProductActions(
    router: AppNavigator,
    private val basketRepository: BasketRepository,
    private val productService: ProductRepository,
    private val addToBasketViewUtil: AddToBasketUtil,
    private val bookmarkRepository: BookmarkRepository,
) : ProductListener {
    /**
     * The router is held as a ProductNavigator and cast back to AppNavigator in onRemove.
     */
    private val navigator: ProductNavigator = router

    override fun onProductClicked(product: ProductState) {
        p_2.R1(navigator, product.id)
    }

    override fun onAddToBasket(product: ProductState) {
        // With more than one variation no single variation can be chosen here, so only the product
        // id is handed on.
        if (product.variations.size > 1) {
            p_2.U1(navigator, product.id)
        } else {
            // If getProduct returns null, nothing is added and no feedback is shown. The
            // lowest-priced in-stock variation is preferred, then the lowest-priced variation
            // overall, then an empty id.
            productService.getProduct(product.id)?.let { fullProduct ->
                val variationId = fullProduct.lowestPricedVariationInStock?.variationId
                    ?: fullProduct.lowestPricedVariation?.variationId
                    ?: ""
                val note = product.note
                // Null unless the product's basket quantity is Known.
                val sellingPlanId = (product.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId
                p_2.U0(
                    basketRepository,
                    fullProduct,
                    variationId,
                    0,
                    note,
                    sellingPlanId,
                    null,
                    false,
                    100,
                ).let { addToBasketViewUtil.showAddToBasketResult(it) }
            }
        }
    }

    override fun onRemove(product: ProductState) {
        (navigator as AppNavigator).navigateToProduct(product.id)
    }

    override fun onFavourite(product: ProductState) {
        (bookmarkRepository as WishlistRepository).toggleBookmark(product.id, product.variations.firstOrNull()?.id)
    }

    override fun onQuantityChanged(
        newQuantity: Int,
        product: ProductState,
    ) {
        // For basket items, update in basket repo
        val variationId = (product.basketQuantity as? ProductQuantityState.Known)?.variationId
        // Without a Known basket quantity there is no variation id to update, so the new quantity
        // is dropped.
        if (variationId != null) {
            p_2.D2(
                basketRepository,
                product.id,
                variationId,
                newQuantity,
                product.note,
                (product.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId,
                product.productBundle,
                96,
            )
        }
    }
}
