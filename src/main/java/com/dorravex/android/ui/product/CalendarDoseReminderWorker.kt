/*
 * Posts a dose reminder notification when notifications are on overall and the "doseNotifications"
 * preference is not turned off. WorkManager calls doWork, which checks both switches and then
 * calls showNotification. That method builds an intent that opens SplashActivity with a calendar
 * deep link and wraps it in a one-shot pending intent. It picks a morning or evening wording from
 * the current time, and on Android O and later it registers a channel before posting.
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
import java.time.LocalDateTime

class CalendarDoseReminderWorker(
    appContext: Context,
    params: WorkerParameters,
    val vennSharedPreferences: AppSharedPreferences
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            // A missing "doseNotifications" key counts as enabled, because getBoolean falls back
            // to true.
            if((vennSharedPreferences as PreferenceStore).notificationsEnabled && vennSharedPreferences.sharedPreferences.getBoolean("doseNotifications", true)) {
                showNotification()
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception, including one thrown while posting, makes WorkManager run the work
            // again later under its backoff policy instead of marking it done.
            Result.retry()
        }
    }

    private fun showNotification() {
        val resultIntent = Intent(applicationContext, SplashActivity::class.java).apply {
            // Starts SplashActivity in a new task and clears any task that already holds it, so a
            // tap opens the app from its start.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("CALENDAR_NOTIFS", 1323)
            putExtra("deeplink", "calendar")
        }

        val notificationManager = NotificationManagerCompat.from(applicationContext)

        // FLAG_IMMUTABLE is required from Android 12 on, and FLAG_ONE_SHOT lets the intent fire
        // only once.
        val resultPendingIntent = PendingIntent.getActivity(
            applicationContext, 1323, resultIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // withHour(12) keeps the current minutes and seconds. At 18:05 the time is compared with
        // 12:05 and the text says evening; at 09:40 it is compared with 12:40 and says morning.
        val text = "Don't forget to take your ${if(LocalDateTime.now().isAfter(LocalDateTime.now().withHour(12))) "evening" else "morning"} ORVEX and update the app."

        val builder = NotificationCompat.Builder(applicationContext, "NOTIFICATION_CHANNEL_REMINDER").apply {
            setSmallIcon(R.drawable.ic_clock_black_24dp)
            setContentTitle("ORVEX reminder")
            setContentText(text)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setCategory(NotificationCompat.CATEGORY_MESSAGE)
            setContentIntent(resultPendingIntent)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_MAX)
        }

        // From Android O on, notifications are posted through a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CALENDAR_NOTIFS")
            ChannelCompat.prepare()
            val reminderChannel = NotificationChannels.create()
            NotificationChannels.applyName(reminderChannel)
            NotificationChannels.applyDescription(reminderChannel)
            ChannelCompat.configure(reminderChannel)
            NotificationChannels.applyBadge(reminderChannel)
            notificationManager.createNotificationChannel(reminderChannel)
        }

        // Posting under a fixed id replaces a reminder still showing from an earlier run instead
        // of adding a second one.
        notificationManager.notify(1323, builder.build())
    }
}
