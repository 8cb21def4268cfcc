package basket

/**
 * What the basket state is built from (bookmarks, prices, product states, config, customer):
 * the view model's name for app.basket4.BasketDependencies, which app.basket4.loadBasketState reads.
 */
typealias BasketStateMapper = app.basket4.BasketDependencies
