package app.product2

/** The category cache, dropped when user data is cleared. */
interface CategoryProvider : Resettable
