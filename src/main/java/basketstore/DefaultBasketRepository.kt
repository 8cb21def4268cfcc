package basketstore

/**
 * The basket repository that keeps the basket in preferences and a relay: the view model casts
 * its basket repository to this name to migrate the legacy basket and read the relay.
 */
typealias DefaultBasketRepository = app.basket7.BasketRepository
