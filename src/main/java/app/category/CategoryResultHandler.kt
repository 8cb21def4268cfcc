/*
 * Handles category results in one of two roles chosen by action: 0 stores a received Category on
 * the fragment and shows its name, and any other value feeds a received product list into the
 * fragment's recycler view. apply turns a CategoryQuery into a products observable. The list role
 * reads owner.category, so an action-0 call must have stored a category first.
 */
package app.category

import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.InfoConfigRepository2
import app.filter.paging.CategoryQuery
import app.ui.compose3.ComposeRuntime
import com.dorravex.model.api.Category
import helpers.ProductCellComposables
import reactive.Listener
import reactive.ResultConsumer
import timber.log.Timber

class CategoryResultHandler(val owner: CategoryFragment, val action: Int): ResultConsumer, Listener {

    override fun accept(arg: Any?) {
        when (action) {
            0 -> {
                val category = arg as Category
                owner.category = category
                owner.setTitleText(category.name)
                // The config object must be an InfoConfigRepository2, and the handle is stored
                // only when its collectionHandlesInAltText flag is set.
                if ((owner.getVennConfig() as InfoConfigRepository2).config().collectionHandlesInAltText) {
                    Timber.d("Setting preferred collection handle: " + category.handle)
                    owner.imagePreferenceContext.altTextCollectionHandlePreferredImage = category.handle
                }
            }
            else -> {
                val result = arg as List<*>
                val productsService = owner.productsService
                val binding = owner.binding
                val recyclerView = binding.recyclerView as RecyclerView
                val noResultsView = binding.noResultsView as TextView
                val progressBar = binding.productResultsProgressBar as ProgressBar
                // owner.category!! throws when no Category has been stored yet, and a null or
                // non-list arg already fails at the cast above.
                ProductCellComposables.expandProductsList(
                    CategoryQuery(owner.category!!),
                    result,
                    productsService,
                    recyclerView,
                    progressBar,
                    noResultsView,
                )
            }
        }
    }

    override fun apply(arg: Any): Any {
        val query = arg as CategoryQuery
        return ComposeRuntime.from(owner.productsService.getProductsObservable(query)).toObservable()
    }
}
