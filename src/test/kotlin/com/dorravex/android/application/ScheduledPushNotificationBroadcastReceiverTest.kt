/*
 * Calls the receiver's onReceive directly with an intent carrying a title, message, channel, id,
 * deep link and analytics extras, then inspects the shadow NotificationManager. One case posts
 * under the given id and checks that the content intent forwards the deep link and the analytics
 * event. The other sends a null channel and expects nothing to be posted.
 */
package com.dorravex.android.application

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A scheduled push (restock/abandoned basket reminders) arrives as this broadcast and is shown
// as a notification that opens the app with its deep link.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduledPushNotificationBroadcastReceiverTest {
    /**
     * This is Robolectric's application context for the current test, so notifications from other
     * tests are not visible here.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * Only the channel varies between cases; passing null leaves that extra present but with a
     * null value.
     */
    private fun scheduled(channel: String?) = Intent(context, ScheduledPushNotificationBroadcastReceiver::class.java)
        .putExtra("NOTIFICATION_TITLE_EXTRA", "Back in stock")
        .putExtra("NOTIFICATION_MESSAGE_EXTRA", "Your size is back")
        .putExtra("NOTIFICATION_CHANNEL_ID_EXTRA", channel)
        .putExtra("NOTIFICATION_ID_EXTRA", 987234)
        .putExtra("NOTIFICATION_DEEPLINK", "product/42")
        .putExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT", "opened_restock_push_notification")

    @Test
    fun scheduledBroadcastShowsNotificationOpeningTheDeepLink() {
        ScheduledPushNotificationBroadcastReceiver().onReceive(context, scheduled("kaiia_notifications"))

        // The receiver posts under the id from NOTIFICATION_ID_EXTRA, so looking up 987234 finds
        // the notification.
        val notification = shadowOf(manager).getNotification(987234)
        assertEquals("Back in stock", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your size is back", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("kaiia_notifications", notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("product/42", opened.getStringExtra("deeplink"))
        // The event name moves from NOTIFICATION_ON_OPEN_ANALYTICS_EVENT on the broadcast to
        // ANALYTICS_EVENT_EXTRA on the opening intent.
        assertEquals("opened_restock_push_notification", opened.getStringExtra("ANALYTICS_EVENT_EXTRA"))
    }

    @Test
    fun broadcastWithoutChannelShowsNothing() {
        // Passing a null channel is enough for the receiver to post nothing, so the manager's list
        // stays empty.
        ScheduledPushNotificationBroadcastReceiver().onReceive(context, scheduled(null))

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
