package app.product.mapping

/** The store of product states that the story screen is given; it reads nothing from it. */
interface ProductStateStore
