package app.pdp

/**
 * One module of the product page layout; the page state starts with none.
 */
class ProductModule
