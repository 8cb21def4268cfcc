package app.filter.paging

/**
 * A null from fetchBulk becomes an empty list, so callers never get null.
 */
internal suspend fun ProductPagesRepository.loadPageOfHandles(
    handles: List<String>,
    pageSize: Int,
    page: Int
): List<ProductPage> = vennEndpoint.fetchBulk(handles, pageSize, page) ?: emptyList()
