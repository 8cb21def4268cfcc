package app.product2

/**
 * The checkout settings the basket screen is given: created once in the app graph, it reads the
 * checkout public key from the config (app.di.CheckoutKeyInitializer).
 */
interface CartRepository
