/*
 * Sends add, remove and remove-all restock notification requests keyed by the push token kept in
 * shared preferences, and wraps each service result in a one-item flow. The add and remove path
 * hands the result, both ids, the added flag and this repository to RestockNotificationFlow. The
 * remove-all path hands the result, this repository and the product id to IndexedFlow. Each
 * service call completes before the flow is returned.
 */
package app.restock2

import analytics.ProductFeed
import app.flows.IndexedFlow
import app.network2.RestockNotificationRequest
import app.prefs.PreferenceStore
import app.product2.VennSharedPreferences
import app.repository.RestockNotificationsRepository
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class RestockRepository(
    val restockService: RestockService,
    val vennSharedPreferences: VennSharedPreferences,
    val analytics: ProductFeed,
) : RestockNotificationsRepository {

    override suspend fun updateNotification(
        productId: String,
        variationId: String,
        added: Boolean,
    ): Flow<Any> {
        // A missing or null token both become an empty string, so they are handled alike.
        val token = (vennSharedPreferences as PreferenceStore).sharedPreferences.getString("fcmToken", "") ?: ""
        if (token.isEmpty()) {
            // With no token no request is sent, and the caller gets a flow of one Failure.
            return flow { emit(Failure(Error())) }
        }
        val request = RestockNotificationRequest(fcmToken = token, productId = productId, variationId = variationId)
        // The network call runs here, before any collector subscribes; flowOf only replays its
        // result.
        val result = if (added) {
            restockService.addNotification(request)
        } else {
            restockService.removeNotification(request)
        }
        return RestockNotificationFlow(flowOf(result), productId, variationId, added, this)
    }

    override suspend fun removeAllNotifications(productId: String): Flow<Any?> {
        // This path has no empty-token check; the token goes into the request whatever its value.
        val token = (vennSharedPreferences as PreferenceStore).sharedPreferences.getString("fcmToken", "") ?: ""
        // variationId is an empty string because this request names only the product.
        val request = RestockNotificationRequest(fcmToken = token, productId = productId, variationId = "")
        return IndexedFlow(flowOf(restockService.removeAllNotifications(request)), this, productId, 1)
    }
}
