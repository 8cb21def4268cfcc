/*
 * Sends a subscription update for one subscription, schedules a renewal reminder for the returned
 * subscription, and writes it into the view model's subscription state. Any failure other than
 * cancellation is logged and switches the state to DefaultModuleState.stateSecond.
 */
package app.outfit

import app.network2.SubscriptionManagementRequest
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class SubscriptionRefreshJob(
    private val viewModel: SubscriptionManagementViewModel,
    private val productId: String,
    private val planId: String,
    private val items: List<PackedSubscription>?,
) {
    suspend fun refresh() {
        try {
            // The product id is sent as the subscription id and the plan id as the updated date.
            val refreshed = viewModel.vennEndpoint.api.updateSubscriptionManagement(
                SubscriptionManagementRequest(
                    subscriptionId = productId,
                    updatedDate = planId,
                ),
            ).subscription
            viewModel.scheduleRenewalReminder(refreshed)
            // With no items list the state is left as it was, and only the reminder is scheduled.
            if (items != null) {
                viewModel.subscriptionState.value = Ready(
                    items.map {
                        // Entries are matched on subscriptionId; only the matching entry is
                        // swapped for the refreshed copy, and the order of the list is kept.
                        if (it.subscription.subscriptionId == refreshed.subscriptionId) {
                            it.copy(subscription = refreshed)
                        } else {
                            it
                        }
                    },
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            viewModel.subscriptionState.value = DefaultModuleState.stateSecond
        }
    }
}
