package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/** Builds the app's notification channel (default importance: sound, no heads-up). */
object ChannelFactory {
    fun createChannel(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
