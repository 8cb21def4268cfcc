package com.dorravex.android.ui

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import app.functional.Provider2
import app.product2.VennSharedPreferences

/**
 * Creates the @HiltWorker SharedPreferenceCleanerWorker for the application's worker factory
 * (app.work.InjectingWorkerFactory, keyed by the worker's class name): WorkManager hands in the
 * context and parameters, the graph the stored preferences.
 */
class SharedPreferenceCleanerWorker_AssistedFactory(
    private val vennSharedPreferences: Provider2<VennSharedPreferences>
) : WorkerAssistedFactory<SharedPreferenceCleanerWorker> {

    override fun create(appContext: Context, params: WorkerParameters): SharedPreferenceCleanerWorker =
        SharedPreferenceCleanerWorker(appContext, params, vennSharedPreferences.get())
}
