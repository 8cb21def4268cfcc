/*
 * Lets one class act as both the mapping function and the consumer for a category row's streams,
 * with kind picking the behaviour. As a function it turns a Category into a products observable;
 * as a consumer it either wires a row click for a Category or shows a received product list.
 */
package app.category.worker
import y0.*

import android.os.Handler
import app.filter.paging.CategoryQuery
import app.ui.compose3.ComposeRuntime
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.model.api.Category
import com.dorravex.model.api.product.Product
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.e0_2

/**
 * Consumer and mapping function used by [VCategoryRow]'s Observable operators.
 * [kind] selects the behaviour.
 */
internal class CategoryRowCallback(
    private val row: VCategoryRow,
    private val kind: Int,
) : Consumer<Any>, Function<Any, Any> {

    /**
     * Kind 0 uses fetchAll and any other kind uses fetchLimited; the argument must be a Category
     * or the cast throws.
     */
    override fun apply(category: Any): Any =
        when (kind) {
            0 -> fetchAll(category as Category)
            else -> fetchLimited(category as Category)
        }

    /**
     * Differs from fetchLimited only in passing the fetch result through e0_2.z0 before
     * conversion.
     */
    private fun fetchAll(category: Category) =
        ComposeRuntime.toObservable(e0_2.z0(row.productsService.fetchProducts(CategoryQuery(category)))).d()

    private fun fetchLimited(category: Category) =
        ComposeRuntime.toObservable(row.productsService.fetchProducts(CategoryQuery(category))).d()

    /**
     * Kind 1 expects a Category and posts the click listener on the main looper; every other kind
     * expects a product list, so the loading state flag is true only for an empty list.
     */
    override fun accept(arg: Any) {
        when (kind) {
            1 -> {
                val category = arg as Category
                Handler(row.context.mainLooper).post { row.setOnRowClickListener(category) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val products = arg as List<Product>
                row.applyLoadingState(row.binding, products.isEmpty())
                row.productAdapterWrapper.submitProducts(products)
            }
        }
    }
}
