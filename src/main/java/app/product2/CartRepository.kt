package app.product2

/**
 * Declares nothing: the type of the app-level checkout binding (app.di.CheckoutKeyInitializer,
 * which reads the checkout key of the config when created) that the basket screen is given.
 */
interface CartRepository
