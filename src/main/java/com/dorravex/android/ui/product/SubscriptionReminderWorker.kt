/*
 * Posts a subscription renewal reminder when notifications are on and the
 * "subscriptionNotifications" preference is not off. doWork checks both switches and then calls
 * showNotification. That method builds an intent opening SplashActivity with the subscription
 * management deep link and wraps it in a one-shot pending intent. On Android O and later it
 * registers the subscriptions channel before posting.
 */
package com.dorravex.android.ui.product

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dorravex.android.ui.SplashActivity
import com.dorravex.kaiia.R
import config.AppSharedPreferences
import notifications.NotificationChannels
import app.prefs.PreferenceStore
import v3.ChannelCompat

class SubscriptionReminderWorker(
    appContext: Context,
    params: WorkerParameters,
    val vennSharedPreferences: AppSharedPreferences
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            // A missing "subscriptionNotifications" key counts as enabled, because getBoolean
            // falls back to true.
            if((vennSharedPreferences as PreferenceStore).notificationsEnabled && vennSharedPreferences.sharedPreferences.getBoolean("subscriptionNotifications", true)) {
                showNotification()
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception makes WorkManager retry this run later instead of reporting success.
            Result.retry()
        }
    }

    private fun showNotification() {
        val resultIntent = Intent(applicationContext, SplashActivity::class.java).apply {
            // Starts SplashActivity in a new task and clears any existing one, so the deep link is
            // handled from app start.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("CHANNEL_SUBS", 1338)
            putExtra("deeplink", "subscriptionManagement")
        }

        val notificationManager = NotificationManagerCompat.from(applicationContext)

        // Immutable as Android 12 and later require, and usable only once.
        val resultPendingIntent = PendingIntent.getActivity(
            applicationContext, 1338, resultIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val text = "Your ORVEX subscription is due to renew in 7 days time. You can manage subscription at any time here."

        val builder = NotificationCompat.Builder(applicationContext, "NOTIFICATION_CHANNEL_REMINDER").apply {
            setSmallIcon(R.drawable.ic_clock_black_24dp)
            setContentTitle("ORVEX Reminder")
            setContentText(text)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setCategory(NotificationCompat.CATEGORY_MESSAGE)
            setContentIntent(resultPendingIntent)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_MAX)
        }

        // From Android O on, notifications are posted through a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses its own channel id, so the subscription channel's settings stay apart from
            // those of the calendar reminders.
            builder.setChannelId("CHANNEL_SUBS")
            ChannelCompat.prepare()
            val reminderChannel = NotificationChannels.createSubscriptions()
            NotificationChannels.applyName(reminderChannel)
            NotificationChannels.applyDescription(reminderChannel)
            ChannelCompat.configure(reminderChannel)
            // This channel gets applySound where the calendar reminders call applyBadge.
            NotificationChannels.applySound(reminderChannel)
            notificationManager.createNotificationChannel(reminderChannel)
        }

        // Reposting under the same id replaces a renewal reminder that is still showing.
        notificationManager.notify(1338, builder.build())
    }
}
