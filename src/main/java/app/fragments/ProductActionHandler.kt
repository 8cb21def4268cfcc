/*
 * Product listener that opens a product by id through the router when it is clicked, while its
 * other callbacks have empty bodies.
 */
package app.fragments

import app.navigation.Router
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState
import app.ui4.AppNavigator

class ProductActionHandler(router: AppNavigator) : ProductListener {
    /**
     * Stored as Router, so only Router's methods are reachable here.
     */
    private val router: Router = router

    override fun onProductClicked(product: ProductState) {
        router.showProduct(product.id)
    }

    override fun onQuantityChanged(quantity: Int, product: ProductState) {

    }

    override fun onAddToBasket(product: ProductState) {

    }

    override fun onRemove(product: ProductState) {

    }

    override fun onFavourite(product: ProductState) {

    }
}
