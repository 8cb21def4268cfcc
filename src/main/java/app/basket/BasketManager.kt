/*
 * Groups the basket, wishlist and product repositories that basket mappers and extensions reach
 * through its public properties, and exposes a live count of basket items.
 */
package app.basket

import app.filter.paging.ProductPagesRepository
import app.basket7.BasketRepository
import pricing.CurrencyHandler
import io.reactivex.rxjava3.core.Observable
import wishlist.BookmarkRepository

class BasketManager(
    val basketRepository: BasketRepository,
    val bookmarkRepository: BookmarkRepository,
    val productsService: ProductPagesRepository,
    currencyHandler: CurrencyHandler
) {

    /**
     * Observes the number of items in the basket.
     */
    fun observeBasketCount(): Observable<Int> = basketRepository.observeBasket().map { it.size }

}
