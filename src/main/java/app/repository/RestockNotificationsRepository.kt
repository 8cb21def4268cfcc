package app.repository

import kotlinx.coroutines.flow.Flow

/**
 * Back-in-stock alerts of a product's variations: sign up for or leave one variation's alert, or
 * leave every alert of a product.
 */
interface RestockNotificationsRepository {
    suspend fun updateNotification(productId: String, variationId: String, shouldNotify: Boolean): Flow<Any>

    suspend fun removeAllNotifications(productId: String): Flow<Any?>
}
