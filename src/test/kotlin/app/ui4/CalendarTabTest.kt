/*
 * Drives the app from launch with a two-tab configuration and switches to the second tab. It then
 * waits until the calendar fragment and today's month and day appear in the Compose text. Next it
 * forces the dose work's initial delay, reads the notification that work posts, tears down the
 * first activity and opens a new main screen from that notification's saved intent. The test
 * WorkManager must be set up before the tab is selected so that the scheduled work can be driven
 * synchronously.
 */
package app.ui4

import android.app.Application
import android.app.NotificationManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// From the program's start: a store with a calendar tab opens the treatment
// calendar, which schedules its reminders; the dose reminder's notification opens the calendar.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class CalendarTabTest {

    @Test
    fun theCalendarTabShowsTheMonthAndItsReminderOpensIt() {
        val app = AppLaunch.startApp()
        // The synchronous executor runs a worker on the calling thread as soon as its delay is
        // met. Passing the app's own worker factory lets the app's workers be constructed.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        val tabs = ConfiguredStart.json("""[{"tabBarType": "home", "title": "Home"}, {"tabBarType": "calendar", "title": "Calendar"}]""")
        val started = ConfiguredStart.start(app, null, "vennTabBarItems" to tabs)
        val main = started.get()

        // Index 1 is the calendar entry, the second item of the tabs JSON above.
        main.selectTabByIndex(1)

        AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CalendarFragment }
        // The header text is the full month name, a space and the four-digit year, in the default
        // locale.
        val month = LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { month in it } }
        // The day selected on opening is today.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE d MMMM"))
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { today in it } }

        // The dose reminder, once due, shows its notification; its tap opens the calendar.
        val dose = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CalendarDoseWorker").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(dose.id)
        // waitFor keeps polling until a notification posted under id 1323 is present.
        val notification = AppLaunch.waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1323) }
        // The first activity is finished before reopening, so the second screen is built only from
        // the notification's intent.
        started.pause().stop().destroy()
        // Drains every intent the first visit queued, so that none is left over after this point.
        while (shadowOf(main).nextStartedActivity != null) continue // the screens the first visit opened
        // The same tab config is passed again so the reopened screen has a calendar tab to route
        // to.
        val reopened = ConfiguredStart.openMain(app, shadowOf(notification.contentIntent).savedIntent, "vennTabBarItems" to tabs)
        AppLaunch.waitFor { reopened.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CalendarFragment }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
