package products

/** A product search by its text, as the product list builds it. */
typealias InteractionListener = app.filter.paging.SearchQuery
