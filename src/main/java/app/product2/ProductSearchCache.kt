package app.product2

/** A cache of looked-up posts or products that drops its entries when user data is cleared. */
interface ProductSearchCache : Resettable
