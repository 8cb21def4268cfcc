/*
 * Runs two reminder workers through WorkManager's TestListenableWorkerBuilder and inspects the
 * shadow NotificationManager for the notification id each worker posts under. run wraps a given
 * constructor in a WorkerFactory so each worker receives the test's PreferenceStore. Each test
 * first sets the state that should suppress the notification and checks it is absent. It then
 * changes that state and checks the notification's content intent carries the expected deeplink
 * extra.
 */
package com.dorravex.android.ui.product

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.prefs.PreferenceStore
import com.dorravex.model.config.DailyLog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

// The treatment-calendar and subscription reminders post their notification only when
// it is due: the daily-log reminder when today is not logged, the renewal reminder unless turned off.
// (The dose reminder runs from the program's start in app.ui4.CalendarTabTest.)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarReminderWorkersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(NotificationManager::class.java)
    private val prefs = PreferenceStore(context.getSharedPreferences("reminders", Context.MODE_PRIVATE))

    /**
     * reified W lets TestListenableWorkerBuilder receive the worker class. make is crossinline
     * because it is called inside the factory object rather than the inline body.
     * startWork().get() blocks until the worker's future completes.
     */
    private inline fun <reified W : ListenableWorker> run(crossinline make: (Context, WorkerParameters) -> W) = runBlocking {
        TestListenableWorkerBuilder<W>(context).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                make(appContext, workerParameters)
        }).build().startWork().get()
    }

    @Test
    fun logReminderOnlyWhenTodayIsNotLogged() {
        // A log for today's date with amDose set counts as logged, so no notification is expected.
        prefs.saveDailyLogs(listOf(DailyLog(LocalDate.now().toString(), amDose = true)))
        run { c, p -> CalendarLogReminderWorker(c, p, prefs) }
        assertNull(shadowOf(manager).getNotification(1337))

        // An empty log list leaves today unlogged, so the worker must now post its notification.
        prefs.saveDailyLogs(emptyList())
        run { c, p -> CalendarLogReminderWorker(c, p, prefs) }
        assertEquals("calendar", shadowOf(shadowOf(manager).getNotification(1337).contentIntent).savedIntent.getStringExtra("deeplink"))
    }

    @Test
    fun subscriptionReminderOpensSubscriptionManagementUnlessTurnedOff() {
        // commit writes synchronously, so the flag is in place before the worker reads it.
        prefs.sharedPreferences.edit().putBoolean("subscriptionNotifications", false).commit()
        run { c, p -> SubscriptionReminderWorker(c, p, prefs) }
        assertNull(shadowOf(manager).getNotification(1338))

        prefs.sharedPreferences.edit().putBoolean("subscriptionNotifications", true).commit()
        run { c, p -> SubscriptionReminderWorker(c, p, prefs) }
        val opened = shadowOf(shadowOf(manager).getNotification(1338).contentIntent).savedIntent
        assertEquals("subscriptionManagement", opened.getStringExtra("deeplink"))
    }
}
