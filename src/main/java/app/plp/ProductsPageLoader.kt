package app.plp

import androidx.paging.PagingSource
import com.dorravex.domain.product.PagingKey
import com.dorravex.model.api.product.Product
import timber.log.Timber

suspend fun ProductsPageLoader(
    source: PagedProductsSource,
    params: PagingSource.LoadParams<PagingKey>
): PagingSource.LoadResult<PagingKey, Product> {
    // This is set before the fetch, so the request uses this load's size.
    source.pageSize = params.loadSize

    Timber.a("PRODUCT PAGE - LOADING WITH PAGE KEY ${params.key}")

    val result = source.fetchPagedProducts(
            source.filter,
            source.viewModel,
            params.key
    )

    // A null result still emits "0", so listeners see an empty total.
    source.searchQueryFlow.emit(
            result?.searchTotalProducts ?: "0"
    )

    Timber.e(
            "PRODUCT PAGE - PRODUCTS: ${result?.products?.firstOrNull()?.products?.size}"
    )

    val groups = result?.products
    val firstProducts = groups?.firstOrNull()?.products
    // Only the first group's size decides the last page. With fewer products than the load size
    // paging stops, and with a full page it continues.
    if (groups != null && firstProducts != null) {
        // A page with fewer products than the load size is the last one
        if (firstProducts.size < params.loadSize) {
            return PagingSource.LoadResult.Page(
                    data = groups.flatMap { it.products.orEmpty() },
                    prevKey = null,
                    nextKey = null
            )
        }

        val cursorKey = groups.firstOrNull()?.cursorOrNull()
        // The next key comes from params.key, or source.initialCursor without one. Number 3 becomes 4. A
        // cursor that is empty or unchanged ends paging, so the same page is not reloaded.
        // Otherwise a numeric cursor "5" becomes Number(5).
        val newKey: PagingKey? = when (val currentKey = params.key ?: source.initialCursor) {
            is PagingKey.Number ->
                PagingKey.Number(currentKey.value + 1)
            is PagingKey.Cursor ->
                if (cursorKey != null && cursorKey != currentKey.value && cursorKey != "") {
                    PagingKey.Cursor(cursorKey)
                } else {
                    null
                }
            else ->
                if (cursorKey != null && cursorKey.toIntOrNull() != null) {
                    PagingKey.Number(cursorKey.toIntOrNull() ?: 0)
                } else {
                    null
                }
        }

        Timber.a(
                "PRODUCT PAGE - NEXT PAGE KEY $newKey"
        )

        return PagingSource.LoadResult.Page(
                data = groups.flatMap { it.products.orEmpty() },
                prevKey = null,
                nextKey = newKey
        )
    }

    // A null result, no groups, or a first group without products gives an Error, not an empty
    // page.
    return PagingSource.LoadResult.Error(
            Exception(
                    "No products found"
            )
    )
}
