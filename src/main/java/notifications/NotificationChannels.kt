/*
 * Builds the reminder channels and sets them up. Either create method makes a bare channel, and
 * the apply methods then set its name, description, badge and sound. Android ignores later changes
 * to a channel's sound and badge, so those two must be applied before the channel is registered
 * with NotificationManager.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager

/**
 * The reminder workers' notification channels: "CALENDAR_NOTIFS" for the treatment-calendar
 * reminders and "CHANNEL_SUBS" for the subscription-renewal reminder, the ids their builders use.
 */
object NotificationChannels {

    const val CALENDAR_CHANNEL_ID = "CALENDAR_NOTIFS"
    const val SUBSCRIPTIONS_CHANNEL_ID = "CHANNEL_SUBS"

    /**
     * The calendar channel is created at high importance, and the subscriptions channel at default
     * importance.
     */
    @JvmStatic
    fun create(): NotificationChannel =
        NotificationChannel(CALENDAR_CHANNEL_ID, CALENDAR_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun createSubscriptions(): NotificationChannel =
        NotificationChannel(SUBSCRIPTIONS_CHANNEL_ID, SUBSCRIPTIONS_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic
    fun applyName(channel: NotificationChannel) {
        // The choice depends only on the id: any channel other than the subscriptions one gets the
        // calendar text.
        channel.name = if (channel.id == SUBSCRIPTIONS_CHANNEL_ID) "Subscription reminders" else "Calendar reminders"
    }

    @JvmStatic
    fun applyDescription(channel: NotificationChannel) {
        channel.description = if (channel.id == SUBSCRIPTIONS_CHANNEL_ID) {
            "Reminds you before a subscription renews"
        } else {
            "Reminds you to take your dose and to log your day"
        }
    }

    @JvmStatic
    fun applyBadge(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }

    @JvmStatic
    fun applySound(channel: NotificationChannel) {
        // The channel uses the device's default notification sound.
        channel.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        )
    }
}
