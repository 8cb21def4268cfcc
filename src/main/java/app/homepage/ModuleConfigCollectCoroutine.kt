/*
 * Observes the bookmarked products from the view model's bookmark repository on the main thread,
 * and passes each emitted list to a ProductRequest built from the view model, layout and module.
 */
package app.homepage

import app.product.ui.AppUtils
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.config.ModuleConfig
import kotlinx.coroutines.flow.collectLatest

suspend fun ModuleConfigCollectCoroutine(
    callback: HomeViewModel,
    cache: HomepageLayout,
    module: ModuleConfig
) {
    // collectLatest cancels an unfinished ProductRequest run when a newer bookmark list arrives.
    kotlinx.coroutines.e0_2.z0(
        q0.e1_2.c0<List<app.products.BlogPostProduct>>(AppUtils.observeOnMainThread(callback.bookmarkRepository.getBookmarkedProducts()))
    ).collectLatest(
        ProductRequest(callback, cache, module)
    )
}
