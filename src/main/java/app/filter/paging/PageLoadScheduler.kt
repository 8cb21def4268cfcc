/*
 * Moves one page load of the handle list onto the IO dispatcher.
 */
package app.filter.paging

import com.dorravex.model.api.product.Product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductPagesRepository.scheduleLoad(
    handles: List<String>,
    pageSize: Int,
    page: Int
): List<Product> = withContext(Dispatchers.IO) {
    // The caller suspends until this page's products come back.
    loadPageOfHandles(handles, pageSize, page)
}
