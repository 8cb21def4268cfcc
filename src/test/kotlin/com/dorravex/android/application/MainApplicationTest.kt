package com.dorravex.android.application

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.prefs.PreferenceStore
import com.dorravex.android.ui.SharedPreferenceCleanerWorker
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The start: the application builds the app graph in BaseApplication, runs its own onCreate and
// hands WorkManager the graph's worker factories; the affiliate-referral expiry (job 57) runs
// through them. Robolectric starts no manifest provider before onCreate, so Firebase is set up
// here as its FirebaseInitProvider would, and the application is created over the test's context.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainApplicationTest {

    @Test
    fun theApplicationStartsAndItsWorkerFactoryRunsTheReferralExpiry() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        val app = MainApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, context.baseContext)
        app.onCreate()

        val preferences = app.vennSharedPreferences as PreferenceStore
        preferences.referralCode = "AFF-42"
        val worker = TestListenableWorkerBuilder<SharedPreferenceCleanerWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertNull(preferences.referralCode)
    }
}
