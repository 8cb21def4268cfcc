/*
 * Keeps the device's FCM topic subscriptions in line with the user's purchased products. When the
 * config flag, the stored email and the config's purchasesTag are all present, it fetches the
 * user's purchased products for that tag. It then unsubscribes from the topics saved last time,
 * saves the new product handles and subscribes to each of them. When any of the three is missing
 * it only unsubscribes. The subscribedDorneNiaNotificationTopics preference holds the topic list
 * between runs. Hilt's assisted injection supplies the constructor.
 */
package com.dorravex.android.application

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import orders.PaymentService
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.prefs.PreferenceStore
import injection.ViewUtils

@HiltWorker
class PushNotificationTopicSubscriptionWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val ordersProductsRepository: PaymentService,
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val preferenceStore = vennSharedPreferences as PreferenceStore
        val currentUserEmail = preferenceStore.getEmail()
        val currentConfig = vennConfig.getConfig()
        val dorneNiaTag = currentConfig.dorneNia?.purchasesTag
        val pushTopic = FirebaseMessaging.getInstance()

        // Any one failing condition leads to cleanup only. The stored list is not cleared here, so
        // the same topics are unsubscribed again on later runs.
        if (!currentConfig.registerPurchasedProductHandlesAsPushTopics ||
            currentUserEmail.isBlank() ||
            dorneNiaTag.isNullOrBlank()
        ) {
            // unsubscribe from standing topics
            ViewUtils.getStringList(
                preferenceStore.preferences,
                "subscribedDorneNiaNotificationTopics"
            ).forEach {
                pushTopic.unsubscribeFromTopic(it)
            }

            return Result.success()
        } else {
            return try {
                // fetch the products from the user's orders
                val purchasedProducts = ordersProductsRepository.getPurchasedProducts(
                    preferenceStore.getEmail(),
                    dorneNiaTag
                )

                // unsubscribe from standing topics
                ViewUtils.getStringList(
                    preferenceStore.preferences,
                    "subscribedDorneNiaNotificationTopics"
                ).forEach {
                    pushTopic.unsubscribeFromTopic(it)
                }

                // subscribe to new topics
                val productTopics = purchasedProducts.map { product -> product.handle }
                // Saved before subscribing, and the asynchronous subscribe results are not
                // checked. For example, handles [a, b] replace the stored list and subscribe to
                // topics a and b.
                ViewUtils.putStringList(
                    preferenceStore.preferences,
                    "subscribedDorneNiaNotificationTopics",
                    productTopics
                )
                productTopics.forEach { pushTopic.subscribeToTopic(it) }

                Result.success()
            } catch (err: Exception) {
                Result.failure()
            }
        }
    }
}
