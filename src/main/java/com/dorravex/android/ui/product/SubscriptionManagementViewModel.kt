/*
 * Holds the subscription screen's state and schedules renewal reminders. When the app config turns
 * subscriptions on, init starts LoadProductsCoroutine in viewModelScope, so the load is cancelled
 * when the view model is cleared. scheduleRenewalReminder turns a subscription's next charge time
 * and its day interval into periodic work that runs SubscriptionReminderWorker.
 */
package com.dorravex.android.ui.product

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.network2.ApiClient
import app.network2.Subscription2
import bookmarks.BookmarkRepository
import config.AppConfig
import app.product2.ShopifySharedPreferences
import app.di.InfoConfigRepository2
import kotlinx.coroutines.launch
import app.plp.ProductStateMapper
import app.filter.paging.ProductPagesRepository
import app.outfit.EmptyModuleState
import app.outfit.SubscriptionState
import app.outfit.LoadProductsCoroutine
import timber.log.Timber
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

class SubscriptionManagementViewModel(
    val productsService: ProductPagesRepository,
    val vennEndpoint: ApiClient,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val productStateMapper: ProductStateMapper,
    val bookmarksRepository: BookmarkRepository,
    vennConfig: AppConfig,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Compose state that starts empty and stays empty when subscriptions are off.
     */
    val subscriptionState = mutableStateOf<SubscriptionState>(EmptyModuleState.stateOnly)

    init {
        if ((vennConfig as InfoConfigRepository2).infoConfig.usesSubscriptions) {
            viewModelScope.launch {
                LoadProductsCoroutine(this@SubscriptionManagementViewModel).run()
            }
        }
    }

    fun scheduleRenewalReminder(sub: Subscription2) {
        try {
            val timeNextCharge = LocalDateTime.parse(sub.nextChargeScheduledAt)
            // A null or non-numeric frequency returns without scheduling anything.
            val interval = sub.chargeIntervalFrequency?.toLongOrNull() ?: return
            // Example: with frequency "30" and the next charge ten days away, the first run comes
            // in about ten days and later runs come every 30 days.
            val work = PeriodicWorkRequestBuilder<SubscriptionReminderWorker>(
                interval,
                TimeUnit.DAYS
            )
                .setInitialDelay(
                    Duration.between(LocalDateTime.now(), timeNextCharge)
                )
                .build()
            // The unique name with REPLACE means each call cancels the reminder that was scheduled
            // before it.
            WorkManager.getInstance(getApplication()).enqueueUniquePeriodicWork(
                "SubscriptionReminderWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                work
            )

        } catch (exception: Exception) {
            // A next charge time that cannot be parsed as an ISO local date-time only gets logged,
            // and nothing is scheduled.
            Timber.e(exception)
        }
    }
}
