/*
 * Builds lambdas on ProductPageFragment that pass product, link, category, search, page, brand and
 * variation events on to the router or the view model.
 */
package app.pdp

import app.navigation.AddToBasketFeedback
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState

private fun ProductPageFragment.ProductActionHandler() = { productState: ProductState ->
    with(getViewModel()) {
        // The first matching branch wins. A preview product always opens the restock notification,
        // even if a variation is selected. A subscription-only product with no selling plan shows
        // NoSubscribe and adds nothing. Otherwise a selected variation is added, and with none
        // selected the variation selector opens.
        when {
            productState.isPreview -> router.showRestockNotification(productState.id)
            productState.isSubscriptionOnly && uiState.value.selectedVariation?.selectedSellingPlan == null -> {

                // A subscription-only product needs a selling plan before it can be added
                addToBasketViewUtil.showAddToBasketResult(app.basket.AddToBasketStatus.NoSubscribe)

            }
            uiState.value.selectedVariation != null -> addToBasket(uiState.value.selectedVariation?.id)
            else -> router.showVariationSelector(productState.id)
        }
    }
}

private fun ProductPageFragment.ProductSelectionHandler(): (ProductState) -> Unit = {
    getViewModel().onProductSelected(it)
}

private fun ProductPageFragment.RestockHandler(): (ProductState) -> Unit = {
    router.showRestockNotification(it.id)
}

private fun ProductPageFragment.LinkClickHandler(): (String) -> Unit = {
    router.openLink(it, false)
}

private fun ProductPageFragment.CategoryClickHandler(): (String) -> Unit = {
    router.openCategory(it)
}

private fun ProductPageFragment.SearchHandler(): (String) -> Unit = {
    router.openSearch(it)
}

private fun ProductPageFragment.PageHandler(): (String) -> Unit = {
    router.openPage(it)
}

/**
 * A null brand is ignored, so the click does nothing.
 */
private fun ProductPageFragment.BrandClickHandler(): (String?) -> Unit = {
    if (it != null) {
        router.openBrand(it)
    }
}

private fun ProductPageFragment.VariationSelectionHandler(): (ProductVariationState) -> Unit = {
    getViewModel().selectVariation(it)
}
