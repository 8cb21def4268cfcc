package app.filter.paging

import com.dorravex.model.api.product.Product
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asObservable

/**
 * The products of one source (a category, search or see-all query) as an Rx stream for the
 * view-based lists: every product of the pages the repository holds for it, its first page loaded
 * when observed.
 */
class ProductsLoader(
    private val seeAllQuery: StateBase,
    private val repository: ProductPagesRepository,
) {
    fun observe(): Observable<List<Product>> =
        repository.pagesFlow(seeAllQuery)
            .mapNotNull { it.entry }
            .map { entry -> entry.pages.flatMap { it.products } }
            .asObservable()
}
