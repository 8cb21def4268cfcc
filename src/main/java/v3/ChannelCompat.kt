package v3

import android.app.NotificationChannel

/** Settings the reminder workers give each notification channel before creating it. */
object ChannelCompat {

    /** Channels exist from Android O on, the only level that reaches these calls: nothing to prepare. */
    @JvmStatic
    fun prepare() = Unit

    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
