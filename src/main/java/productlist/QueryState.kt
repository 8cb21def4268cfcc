package productlist

/** The product list being paged: its key. */
data class QueryState(val key: ProductListKey)
