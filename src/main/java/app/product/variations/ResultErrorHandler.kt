/*
 * Handles restock-notification results. A BlogPostsSuccess result is tracked in analytics and then
 * triggers onFailure on the main thread. Every other value, null included, writes a one-shot error
 * event into state.
 */
package app.product.variations

import app.analytics8.FirebaseAnalyticsTracker
import app.result.BlogPostsSuccess
import com.dorravex.android.feature.variationSelector.VariationSelectorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.p_2

class ResultErrorHandler(
    private val viewModel: VariationSelectorViewModel,
    private val productId: String,
    private val onFailure: () -> Unit,
) {
    suspend fun handle(result: Any?) {
        when (result) {
            is BlogPostsSuccess<*> -> {
                (viewModel.analytics as FirebaseAnalyticsTracker).trackOosNotifyMe(productId)
                // onFailure runs only after the analytics call has returned.
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }
            else -> {
                viewModel.state.update { it.copy(error = p_2.I2(Unit)) }
            }
        }
    }
}
