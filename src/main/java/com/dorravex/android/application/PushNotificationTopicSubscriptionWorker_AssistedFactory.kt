package com.dorravex.android.application

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import app.functional.Provider2
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import orders.PaymentService

/**
 * Creates the @HiltWorker PushNotificationTopicSubscriptionWorker for the application's worker
 * factory (app.work.InjectingWorkerFactory, keyed by the worker's class name): WorkManager hands in
 * the context and parameters, the graph the purchases service, the preferences and the config.
 */
class PushNotificationTopicSubscriptionWorker_AssistedFactory(
    private val ordersProductsRepository: Provider2<PaymentService>,
    private val vennSharedPreferences: Provider2<VennSharedPreferences>,
    private val vennConfig: Provider2<VennConfig>
) : WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker> {

    override fun create(appContext: Context, params: WorkerParameters): PushNotificationTopicSubscriptionWorker =
        PushNotificationTopicSubscriptionWorker(
            appContext, params, ordersProductsRepository.get(), vennSharedPreferences.get(), vennConfig.get()
        )
}
