/*
 * Runs the bundle fetch on the IO dispatcher, and any Exception it throws is logged, not rethrown.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BundleFetchLauncher(
    val viewModel: ModularProductViewModel,
    val productId: String,
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                // A new fetcher is built for each call, and this suspends for as long as the
                // product flow keeps emitting.
                ProductBundleFetcher(viewModel, productId).invoke()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
