/*
 * Receives a broadcast whose extras describe a notification and passes them to
 * NotificationHelper.showNotification. The notification is shown only when the title, message and
 * channel id extras are all present.
 */
package com.dorravex.android.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber
import app.push2.NotificationHelper

class ScheduledPushNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.e("Starting ScheduledPushNotificationBroadcastReceiver...")
        val notificationTitle =
            intent.getStringExtra("NOTIFICATION_TITLE_EXTRA")
        val notificationMessage =
            intent.getStringExtra("NOTIFICATION_MESSAGE_EXTRA")
        val notificationChannel =
            intent.getStringExtra("NOTIFICATION_CHANNEL_ID_EXTRA")
        // When the id extra is absent, DEFAULT_VALUE (-1) is used in its place and is passed on
        // unchanged.
        val notificationId =
            intent.getIntExtra(
                "NOTIFICATION_ID_EXTRA",
                DEFAULT_VALUE
            )
        val deepLink =
            intent.getStringExtra("NOTIFICATION_DEEPLINK")
        val onOpenAnalyticsEvent =
            intent.getStringExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT")

        // If any of the three required extras is missing, nothing is shown and no message is
        // logged. The deep link and analytics event can be null and are passed through as they
        // are.
        if (notificationTitle != null && notificationMessage != null && notificationChannel != null) {
            NotificationHelper.showNotification(context, notificationChannel, notificationTitle, notificationMessage, notificationId, deepLink, onOpenAnalyticsEvent)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = -1
    }
}
