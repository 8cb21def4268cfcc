package com.dorravex.android.ui.product

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import app.functional.Provider2
import config.AppSharedPreferences

/**
 * Creates SubscriptionReminderWorker (the subscription-renewal reminder) for the application's worker factory
 * (app.work.InjectingWorkerFactory, keyed by the worker's class name): WorkManager hands in the
 * context and parameters, the graph the stored preferences.
 */
class SubscriptionReminderWorker_AssistedFactory(
    private val vennSharedPreferences: Provider2<out AppSharedPreferences>
) : WorkerAssistedFactory<SubscriptionReminderWorker> {

    override fun create(appContext: Context, params: WorkerParameters): SubscriptionReminderWorker =
        SubscriptionReminderWorker(appContext, params, vennSharedPreferences.get())
}
