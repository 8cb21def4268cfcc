package app.di

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import app.core.AppModule
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.PreferenceStore
import modules.ApplicationModule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

// Job 53: the daily reminders that MainActivity starts. With no push settings saved on the device,
// each reminder type that the store config's push settings list gets its daily alarm at its hour,
// whose broadcast carries the config's automatic push of that type.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSchedulerTest {

    @Test
    fun theConfiguredMorningReminderIsScheduledDailyAtSeven() {
        val app = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(app)
        cache.save(VennApiClient(LocalBackend.retrofit(app)).info().blockingFirst())
        val scheduler = AppModule.providePushScheduler(ApplicationModule(), app, AppConstants(app),
            InfoConfigRepository2(cache), PreferenceStore(app.getSharedPreferences("venn", Context.MODE_PRIVATE)))

        scheduler.schedule()

        val alarm = shadowOf(scheduler.alarmManager).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertEquals(7, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }.get(Calendar.HOUR_OF_DAY))
        val reminder = shadowOf(alarm.operation).savedIntent
        assertEquals("Good morning", reminder.getStringExtra("NOTIFICATION_TITLE_EXTRA"))
        assertEquals("kaiia://home", reminder.getStringExtra("NOTIFICATION_DEEPLINK"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
