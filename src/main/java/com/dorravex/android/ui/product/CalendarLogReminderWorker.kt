/*
 * Posts a reminder to log symptoms, but only when notifications are on, the
 * "calendarNotifications" preference is not off, and no daily log exists for today. doWork reads
 * the stored daily logs and compares their dates with today's. It calls showNotification only when
 * none matches. The notification opens SplashActivity with the calendar deep link through a
 * one-shot pending intent. On Android O and later a channel is created before posting.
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
import java.time.LocalDate

class CalendarLogReminderWorker(
    appContext: Context,
    params: WorkerParameters,
    val vennSharedPreferences: AppSharedPreferences
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            // A missing "calendarNotifications" key counts as enabled, because getBoolean falls
            // back to true.
            if((vennSharedPreferences as PreferenceStore).notificationsEnabled && vennSharedPreferences.sharedPreferences.getBoolean("calendarNotifications", true)) {
                // Read on every run, so a log saved after the work was scheduled still stops the
                // reminder.
                val logs = vennSharedPreferences.getDailyLogs()
                // Remind only when nothing has been logged for today
                if (logs.firstOrNull { it.date == LocalDate.now().toString() } == null) {
                    showNotification()
                }
            }
            Result.success()
        } catch (e: Exception) {
            // A failure, for example while reading the logs, asks WorkManager to retry later
            // instead of dropping this run.
            Result.retry()
        }
    }

    private fun showNotification() {
        val resultIntent = Intent(applicationContext, SplashActivity::class.java).apply {
            // Opens SplashActivity in a fresh task and clears any existing one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("CALENDAR_NOTIFS", 1337)
            putExtra("deeplink", "calendar")
        }

        val notificationManager = NotificationManagerCompat.from(applicationContext)

        // The pending intent is immutable, as Android 12 and later require, and fires only once.
        val resultPendingIntent = PendingIntent.getActivity(
            applicationContext, 1337, resultIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val text = "How are you feeling today? Don’t forget to log your symptoms before the end of the day...."

        val builder = NotificationCompat.Builder(
            applicationContext,
            "NOTIFICATION_CHANNEL_REMINDER"
        ).apply {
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
            // Creating a channel that already exists leaves the settings the user changed on it in
            // place.
            notificationManager.createNotificationChannel(
                reminderChannel
            )
        }

        // The fixed id means a newer reminder replaces one still showing instead of stacking.
        notificationManager.notify(1337, builder.build())
    }
}
