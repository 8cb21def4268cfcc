/*
 * Fetches one page of the handles' products through vennEndpoint's bulk fetch; a null result
 * becomes an empty list.
 */
package app.filter.paging

import com.dorravex.model.api.product.Product

internal suspend fun ProductPagesRepository.loadPageOfHandles(
    handles: List<String>,
    pageSize: Int,
    page: Int
): List<Product> = vennEndpoint.fetchBulk(handles, pageSize, page) ?: emptyList()
