/*
 * Retrofit interface for three POST endpoints that all take the same request body and return a
 * BlogPostsResult with no payload, so callers learn only success or failure. Each call suspends
 * until the response arrives.
 */
package app.restock2

import app.network2.RestockNotificationRequest
import app.result.BlogPostsResult
import retrofit2.http.Body
import retrofit2.http.POST

interface RestockService {

    @POST("shopify/restock-notification")
    suspend fun addNotification(
            @Body restockNotificationRequest: RestockNotificationRequest,
    ): BlogPostsResult<Unit>

    @POST("shopify/remove-restock-notification")
    suspend fun removeNotification(
            @Body restockNotificationRequest: RestockNotificationRequest,
    ): BlogPostsResult<Unit>

    @POST("shopify/remove-all-restock-notifications")
    suspend fun removeAllNotifications(
            @Body restockNotificationRequest: RestockNotificationRequest,
    ): BlogPostsResult<Unit>
}
