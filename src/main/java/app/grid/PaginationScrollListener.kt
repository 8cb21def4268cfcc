/*
 * Watches scroll changes and, when the last list item becomes visible, asks the repository to
 * refresh its cache for the given source. It first shows the adapter's loading row, then runs the
 * refresh in a coroutine scoped to the recycler view. The loading row and the isRefreshing flag
 * together stop a second request from starting.
 */
package app.grid

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.model.api.product.Product
import app.filter.paging.ProductPagesRepository
import app.filter.paging.StateBase
import kotlinx.coroutines.launch
import timber.log.Timber
import injection.ViewUtils

class PaginationScrollListener(
    private val recyclerView: RecyclerView,
    private val productAdapter: ProductAdapter,
    private val productsService: ProductPagesRepository,
    private val source: StateBase
) : View.OnScrollChangeListener {

    /**
     * The scroll callback sets this flag, and the coroutine's finally block clears it even when
     * refreshCache throws, so a later scroll can retry.
     */
    @Volatile
    private var isRefreshing = false

    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()
        val lastItemIndex = productAdapter.currentList.size - 1
        // For example, with 20 items lastItemIndex is 19. With an empty list both values are -1
        // (NO_POSITION), so this counts as the bottom. A non-linear layout manager gives null
        // here, which never matches.
        val isAtBottom = lastVisibleItemPosition == lastItemIndex
        if (isAtBottom) {
            // The loading row and the in-flight flag block another refresh while one is running.
            val isLoadingVisible = productAdapter.currentList.find { (it as Product).id == "loading" } != null
            if (!isLoadingVisible && !isRefreshing) {
                isRefreshing = true
                productAdapter.setLoadingVisible(true)
                ViewUtils.scopeFor(recyclerView).launch {
                    try {
                        productsService.refreshCache(source)
                    } catch (exception: Exception) {
                        Timber.e(exception)
                    } finally {
                        isRefreshing = false
                    }
                }
            }
        }
    }
}
