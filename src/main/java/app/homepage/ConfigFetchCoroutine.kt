/*
 * Suspends while the recently viewed repository fetches its products.
 */
package app.homepage

import com.dorravex.android.ui.home.HomeViewModel

class ConfigFetchCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() = viewModel.recentlyViewedRepository.fetchProducts()
}
