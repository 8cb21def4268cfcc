package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.functional.Provider2
import app.prefs.PreferenceStore
import app.product2.VennSharedPreferences
import app.work.InjectingWorkerFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job 57: when the affiliate referral expires, the worker that the application's worker factory
// creates by class name clears the stored referral code (sent as X-GoAffPro-Value).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferenceCleanerWorkerTest {

    @Test
    fun expiredReferralCodeIsCleared() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val preferences = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        preferences.referralCode = "AFF-42"
        val cleaner = SharedPreferenceCleanerWorker_AssistedFactory(Provider2<VennSharedPreferences> { preferences })
        val workerFactory = InjectingWorkerFactory(
            mapOf(SharedPreferenceCleanerWorker::class.java.name to Provider2 { cleaner })
        )

        val worker = TestListenableWorkerBuilder<SharedPreferenceCleanerWorker>(context)
            .setWorkerFactory(workerFactory)
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertNull(preferences.referralCode)
    }
}
