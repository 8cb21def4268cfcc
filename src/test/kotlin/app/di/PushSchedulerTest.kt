package app.di

import android.app.AlarmManager
import android.app.Application
import com.dorravex.android.ui.AppLaunch
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

// From the program's start: the main screen schedules the daily reminders. With no push
// settings saved on the device, each reminder type that the store config's push settings list gets
// its daily alarm at its hour, whose broadcast carries the config's automatic push of that type.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class PushSchedulerTest {

    @Test
    fun theMainScreenSchedulesTheMorningReminderDailyAtSeven() {
        val app = AppLaunch.startApp()
        AppLaunch.openMain(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        val alarm = AppLaunch.waitFor { alarms.scheduledAlarms.singleOrNull() }

        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertEquals(7, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }.get(Calendar.HOUR_OF_DAY))
        val reminder = shadowOf(alarm.operation).savedIntent
        assertEquals("Good morning", reminder.getStringExtra("NOTIFICATION_TITLE_EXTRA"))
        assertEquals("kaiia://home", reminder.getStringExtra("NOTIFICATION_DEEPLINK"))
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
