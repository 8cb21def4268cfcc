/*
 * Loads the signed-in customer's subscriptions, fetches their products, pairs each subscription
 * with a product state and publishes the result on the view model's subscriptionState. Without a
 * customer id it publishes stateThird and stops. Any failure other than cancellation publishes
 * stateFirst.
 */
package app.outfit

import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class LoadProductsCoroutine(
    private val viewModel: SubscriptionManagementViewModel
) {
    suspend fun run() {
        val customerId = viewModel.shopifySharedPreferences.getCustomerId()
        if (customerId.isNullOrEmpty()) {
            viewModel.subscriptionState.value = DefaultModuleState.stateThird
            return
        }
        try {
            // The customer id is read a second time here. If this read returns null, nothing
            // inside runs and subscriptionState keeps its earlier value.
            viewModel.shopifySharedPreferences.getCustomerId()?.let {
                val accountSubs = viewModel.vennEndpoint.api
                    .accountData(it)
                    .subscriptions.filter {
                        // Only the exact status CANCELLED is dropped, so three subscriptions with
                        // one cancelled leave two.
                        it.status != "CANCELLED"
                    }
                val deferredProducts =
                    accountSubs.map { it.shopifyProductId.toString() }
                val getProducts =
                    viewModel.productsService
                        .ensureProducts(null, deferredProducts)
                val subsWithProducts = accountSubs.map { sub ->
                    viewModel.scheduleRenewalReminder(sub)
                    val product = getProducts.firstOrNull {
                        it.id == sub.shopifyProductId.toString()
                    }
                    // A subscription with no matching product keeps a null product state rather
                    // than being dropped from the list.
                    sub to product?.let { product ->
                        viewModel.productStateMapper.createProductState(
                            productData = product,
                            isCurrentSubscription = viewModel.bookmarksRepository.containsProduct(
                                sub.shopifyProductId.toString()
                            ),
                        )
                    }
                }.map {
                    PackedSubscription(
                        it.first,
                        it.second,
                    )
                }
                viewModel.subscriptionState.value = if (subsWithProducts.isNotEmpty()) {
                    Ready(
                        subsWithProducts
                    )
                } else {
                    DefaultModuleState.stateFirst
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            viewModel.subscriptionState.value = DefaultModuleState.stateFirst
        }
    }
}
