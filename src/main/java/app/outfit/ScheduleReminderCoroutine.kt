/*
 * Sends a cancellation request for one subscription and updates the view model's subscriptionState
 * from the response. On HTTP 200 it cancels the SubscriptionReminderWorker unique work and removes
 * the matching entry from the current list.
 */
package app.outfit

import android.app.Application
import androidx.work.WorkManager
import app.network2.SubscriptionManagementRequest
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class ScheduleReminderCoroutine(
    private val viewModel: SubscriptionManagementViewModel,
    private val productId: String,
    private val cartItems: List<PackedSubscription>?
) {
    suspend fun run() {
        try {
            val response = viewModel.vennEndpoint.api.cancelAccountSubscription(
                SubscriptionManagementRequest(productId, null)
            )
            // Only 200 counts as success. Any other code, 204 included, publishes stateSecond.
            when (response.code()) {
                200 -> {
                    val application = viewModel.getApplication<Application>()
                    val workInstance = WorkManager.getInstance(application)
                    workInstance.cancelUniqueWork("SubscriptionReminderWorker")
                    // Entries are matched by comparing subscriptionId as a string with productId.
                    // A null list, or one left empty after filtering, publishes stateFirst.
                    val items = cartItems?.filter {
                        it.subscription.subscriptionId.toString() != productId
                    }
                    viewModel.subscriptionState.value = if (!items.isNullOrEmpty()) {
                        Ready(
                            items
                        )
                    } else {
                        DefaultModuleState.stateFirst
                    }
                }

                else -> {
                    viewModel.subscriptionState.value = DefaultModuleState.stateSecond
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally. Other errors are logged.
            if (e is CancellationException) throw e
            Timber.e(e)
            viewModel.subscriptionState.value = DefaultModuleState.stateSecond
        }
    }
}
