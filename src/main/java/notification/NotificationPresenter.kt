/*
 * Posts one notification that relaunches the app. showNotification builds the app's launch intent
 * carrying the deep link and analytics extras, wraps it in a PendingIntent, makes sure the channel
 * exists on Android 8 and later, and then posts the notification under the given id.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorravex.kaiia.R

/**
 * Shows a push or scheduled notification that opens the app at its start (the splash screen),
 * which reads the "deeplink" and "ANALYTICS_EVENT_EXTRA" extras it carries.
 */
object NotificationPresenter {

    @JvmStatic
    fun showNotification(
        context: Context,
        channelId: String,
        title: String,
        message: String,
        notificationId: Int,
        deepLink: String?,
        onOpenAnalyticsEvent: String?
    ) {
        // With no launch intent for the package, a bare Intent is used instead.
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()).apply {
            setPackage(context.packageName)
            // These flags clear any existing task, so the app always starts fresh from its launch
            // screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("deeplink", deepLink)
            putExtra("ANALYTICS_EVENT_EXTRA", onOpenAnalyticsEvent)
        }
        // The notification id doubles as the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        val contentIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            // A channel is created only if missing, with its id also used as its name.
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the notification already shown.
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
