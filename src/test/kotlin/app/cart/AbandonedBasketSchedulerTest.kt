/*
 * Builds an AbandonedBasketScheduler by hand from a decoded InfoConfig, a VennConfig over it and a
 * PreferenceStore on the "venn" shared preferences. It then calls the scheduler three times
 * against Robolectric's shadow AlarmManager: a first schedule, a second schedule while the alarms
 * are pending, and a cancel. After each call the test checks the alarm count and the stored time
 * of the final reminder, and after the first call also the reminder's extras and trigger time. The
 * calls must run in that order.
 */
package app.cart

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import app.di.AppConstants
import app.prefs.PreferenceStore
import app.product2.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A basket change schedules the configured abandoned-basket reminders as alarms, a second
// change while they are pending leaves them be, and cancelling clears them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbandonedBasketSchedulerTest {

    @Test
    fun remindersAreScheduledOnceAndCancelled() {
        val context = RuntimeEnvironment.getApplication()
        // The config sets a basket reminder after 3600 s and three automatic pushes: two with the
        // abandonedBasket condition (600 s and 86400 s) and one with firstOpen.
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"abandonedBasketPushNotification":"Your basket is waiting","abandonedBasketPushNotificationTime":3600,
               "automaticPushNotifications":[
                 {"pushContent":"Still there?","pushDeliveryCondition":"abandonedBasket","pushDeliveryDelay":600},
                 {"pushContent":"Last call","pushDeliveryCondition":"abandonedBasket","pushDeliveryDelay":86400},
                 {"pushContent":"Welcome","pushDeliveryCondition":"firstOpen","pushDeliveryDelay":60}]}"""
        )
        // Only getInfoConfig and getTheme2 hand out the decoded config; the other members give
        // fixed answers so that the object fits the VennConfig type.
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        val shared = context.getSharedPreferences("venn", Context.MODE_PRIVATE)
        val scheduler = AbandonedBasketScheduler(context, AppConstants(context), config, PreferenceStore(shared))
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        val before = System.currentTimeMillis()
        scheduler.scheduleAbandonedBasketNotifications()
        assertEquals(3, alarms.scheduledAlarms.size)
        val reminder = alarms.scheduledAlarms.first { shadowOf(it.operation).requestCode == 100 }
        val intent = shadowOf(reminder.operation).savedIntent
        assertEquals("Your basket is waiting", intent.getStringExtra("NOTIFICATION_MESSAGE_EXTRA"))
        assertEquals("deeplink://basket", intent.getStringExtra("NOTIFICATION_DEEPLINK"))
        assertTrue(reminder.triggerAtTime >= before + 3_600_000)
        // The stored value is compared with the 86400 s delay, the longest abandonedBasket push:
        // 86,400 s is 86,400,000 ms, so the saved time must be at least before plus that.
        val last = shared.getLong("finalAbandonedBasketNotificationScheduledAt", -1L)
        assertTrue(last >= before + 86_400_000)

        // A second call while the alarms are still pending must add no alarm and leave the stored
        // time unchanged, so the test compares it with the saved last value.
        scheduler.scheduleAbandonedBasketNotifications()
        assertEquals(3, alarms.scheduledAlarms.size)
        assertEquals(last, shared.getLong("finalAbandonedBasketNotificationScheduledAt", -1L))

        // Cancelling must remove every alarm and the stored time; -1 is the default getLong
        // returns when the key is absent.
        scheduler.cancelAbandonedBasketAlarms()
        assertEquals(0, alarms.scheduledAlarms.size)
        assertEquals(-1L, shared.getLong("finalAbandonedBasketNotificationScheduledAt", -1L))
    }
}
