/*
 * Turns on a restock notification for one product and variation, then hands each repository result
 * to SubscribeRestockAlert, which runs onCreated or stores an error.
 */
package app.restock

import com.dorravex.android.feature.restock.RestockViewModel
import kotlinx.coroutines.flow.collectLatest

internal class CreateRestockAlert(
    private val viewModel: RestockViewModel,
    private val productId: String,
    private val type: String,
    private val onCreated: () -> Unit
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished handler when the repository emits again, so only the
        // newest result completes.
        viewModel
            .restockNotificationsRepository
            .updateNotification(
                productId = productId,
                variationId = type,
                shouldNotify = true
            )
            .collectLatest { SubscribeRestockAlert(viewModel, productId, onCreated)(it) }
    }
}
