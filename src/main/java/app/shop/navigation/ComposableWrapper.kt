/*
 * Runs one of two shop content composables with stored arguments when the composer invokes it. The
 * constructor picks the variant. The one taking actions first sets kind 1, which leads to
 * ShopListings.ShopListContent. The one taking searchState first sets kind 0, which leads to
 * ShopComposables.ShopContent. Both calls get the same arguments in the same order.
 */
package app.shop.navigation

import androidx.compose.runtime.Composer
import compose.ShopComposables
import analytics.ProductFeed
import listing.ShopListings
import navigation.ShopActions
import navigation.ShopNavigationState
import app.plp.ProductStateMapper
import app.productlist.BasketProductActions
import search.SearchBarState

/**
 * Повторный вызов содержимого магазина; вариант выбирается конструктором.
 */
class ComposableWrapper : (Composer, Int) -> Unit {
    /**
     * Fixed by the constructor, and only 0 and 1 are ever assigned; any value but 0 leads to the
     * list content.
     */
    val kind: Int
    val actions: ShopActions
    val navigationState: ShopNavigationState
    val basketActions: BasketProductActions
    val searchState: SearchBarState
    val productStateMapper: ProductStateMapper
    val productFeed: ProductFeed
    val onItemClick: (Any?) -> Unit
    /**
     * Stored flags are forwarded with the lowest bit set, and the changedFlags that the composer
     * passes to invoke are ignored.
     */
    val changed: Int

    /**
     * Differs from the other constructor only in parameter order, which is what lets both exist;
     * callers pick the variant by the order of their arguments.
     */
    constructor(
        actions: ShopActions,
        navigationState: ShopNavigationState,
        basketActions: BasketProductActions,
        searchState: SearchBarState,
        productStateMapper: ProductStateMapper,
        productFeed: ProductFeed,
        onItemClick: (Any?) -> Unit,
        changed: Int
    ) {
        this.kind = 1
        this.actions = actions
        this.navigationState = navigationState
        this.basketActions = basketActions
        this.searchState = searchState
        this.productStateMapper = productStateMapper
        this.productFeed = productFeed
        this.onItemClick = onItemClick
        this.changed = changed
    }

    constructor(
        searchState: SearchBarState,
        actions: ShopActions,
        navigationState: ShopNavigationState,
        basketActions: BasketProductActions,
        productStateMapper: ProductStateMapper,
        productFeed: ProductFeed,
        onItemClick: (Any?) -> Unit,
        changed: Int
    ) {
        this.kind = 0
        this.searchState = searchState
        this.actions = actions
        this.navigationState = navigationState
        this.basketActions = basketActions
        this.productStateMapper = productStateMapper
        this.productFeed = productFeed
        this.onItemClick = onItemClick
        this.changed = changed
    }

    /**
     * For changed = 4 both targets receive 5, while for changed = 1 the value stays 1.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                ShopComposables.ShopContent(
                    changed or 1,
                    composer,
                    basketActions,
                    productStateMapper,
                    actions,
                    navigationState,
                    searchState,
                    productFeed,
                    onItemClick
                )
            }
            else -> {
                ShopListings.ShopListContent(
                    changed or 1,
                    composer,
                    basketActions,
                    productStateMapper,
                    actions,
                    navigationState,
                    searchState,
                    productFeed,
                    onItemClick
                )
            }
        }
    }
}
