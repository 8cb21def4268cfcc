/*
 * Handles one result of creating a restock notification: on BlogPostsSuccess it tracks the
 * notify-me event for productId, then runs onCreated on the main thread; any other value sets an
 * error in the view model state.
 */
package app.restock

import com.dorravex.android.feature.restock.RestockViewModel
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.result.BlogPostsSuccess

internal class SubscribeRestockAlert(
    private val viewModel: RestockViewModel,
    private val productId: String,
    private val onCreated: () -> Unit
) {
    suspend operator fun invoke(result: Any?) {
        if (result is BlogPostsSuccess<*>) {
            viewModel.analytics.trackOosNotifyMe(productId)
            withContext(Dispatchers.Main) { onCreated() }
        } else {
            viewModel.state.update { it.copy(error = p_2.I2(Unit)) }
        }
    }
}
