/*
 * Renders the product list screen and adds products to the basket. ProductListBody reads the theme
 * and the view state, then gives the same state and holder to both the top bar and the body
 * section. addToBasket either sends a product with several variations to the navigator, or adds
 * the product through the basket repository and shows the result.
 */
package app.productlist

import app.shop.navigation.ShopComposable

import app.ui.screens.ScreenComposables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorravex.model.shared.product.ProductState
import kotlin.jvm.internal.U0
import kotlin.jvm.internal.U1
import kotlin.jvm.internal.f1
import kotlin.jvm.internal.h1
import app.plp.ViewState
import app.ui.layout.ComposableSection
import app.theme.style.BodyStyleHolder
import ui.AppTheme

@Composable
fun ComponentHolder.ProductListBody() {
    AppTheme(vennConfig, resourceProvider) {
        val productListTheme = BodyStyleHolder.LocalThemeConfig.current.productListTheme
        // The cast throws if the state holds anything other than a ViewState.
        val state = viewModel().state.f1().value as ViewState
        ComposableSection(
            topBar = {
                ScreenComposables(
                    state = state,
                    holder = this@ProductListBody,
                    productListTheme = productListTheme
                )
            },
            backgroundColor = Color(h1(-1, productListTheme?.backgroundColor))
        ) {
            ShopComposable(holder = this@ProductListBody, state = state)
        }
    }
}

fun ComponentHolder.addToBasket(state: ProductState, quantity: Int) {
    val viewModel = viewModel()
    // Products with several variations open the variation picker instead.
    if (!state.product?.variations.isNullOrEmpty()) {
        // This line is reached only with a non-empty list, so the !! holds here; a product with a
        // single variation skips this branch.
        if (state.product?.variations?.size!! > 1) {
            val productId = state.id
            navigator().U1(productId)
            return
        }
    }
    val variationId = state.product?.lowestPricedVariationInStock?.variationId ?: ""
    // A null product throws here.
    val result = viewModel.basketRepository.U0(
        state.product!!,
        variationId,
        quantity
    )
    addToBasketViewUtil.showAddToBasketResult(result)
}
