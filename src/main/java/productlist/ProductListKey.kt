package productlist

/** What a product list shows (a search, a category, a Nosto placement, everything). */
typealias ProductListKey = app.plp.ProductListState
