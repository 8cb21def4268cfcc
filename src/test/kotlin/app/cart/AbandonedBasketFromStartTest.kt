/*
 * Runs the app from its launch: the main screen opens and a product is added to the basket, which
 * schedules the reminder alarm. The test then sends that alarm's pending intent itself and checks
 * the text and deeplink of the notification that follows.
 */
package app.cart

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.basket4.BasketLaunch
import com.dorravex.android.ui.AppLaunch
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: a product put in the basket sets the store's abandoned-basket
// reminder (store.json: one hour); when its alarm goes off, the reminder shows as a notification
// that opens the basket.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class AbandonedBasketFromStartTest {

    @Test
    fun aBasketChangeSetsTheReminderThatShowsAsANotification() {
        val app = AppLaunch.startApp()
        val main = BasketLaunch.openMainOnTabs(app)
        // Read before the basket change, this gives the alarm's trigger time a lower bound; a
        // one-hour delay is 3,600,000 ms, so the trigger time must be at least before plus that.
        val before = System.currentTimeMillis()

        BasketLaunch.addToBasket(app, main, "linen-shirt", "linen-shirt-v1", 1)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single picks the one alarm with request code 100 and ignores alarms with other codes; it
        // fails if none or several have that code.
        val reminder = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == 100 }
        assertTrue(reminder.triggerAtTime >= before + 3_600_000)
        // Sending the pending intent acts as the alarm going off; idle lets the broadcast post its
        // notification before the notification manager is read.
        reminder.operation!!.send()
        AppLaunch.idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("You left something in your basket", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("deeplink://basket", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deeplink"))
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
