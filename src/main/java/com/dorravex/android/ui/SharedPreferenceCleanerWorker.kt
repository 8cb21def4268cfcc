/*
 * WorkManager job that clears the stored referral code and always reports success. Hilt builds it
 * with assisted injection: WorkManager supplies the context and worker parameters, and the
 * dependency graph supplies the preferences.
 */
package com.dorravex.android.ui

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.product2.VennSharedPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class SharedPreferenceCleanerWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val vennSharedPreferences: VennSharedPreferences
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        vennSharedPreferences.referralCode = null
        return Result.success()
    }
}
