/*
 * Sets and cancels daily repeating alarms for four reminder kinds: morning, evening, symptom
 * tracking and subscription expiry. Each kind has a create method that filters the config's
 * automaticPushNotifications by a delivery condition equal to the kind's enum name. It gives each
 * entry a request code from that kind's own base: 400 for evening, 500 for morning, 600 for expiry
 * and 700 for symptom tracking. A cancel method rebuilds the same pending intents and cancels
 * them; this works because a pending intent is matched by its request code and intent, not by its
 * extras. schedule() decides, kind by kind, whether to schedule or cancel.
 */
package app.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import app.network.NotificationIntents as AppHelpers
import app.prefs.PreferenceStore
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.kaiia.R
import com.dorravex.model.config.PushSettingType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushScheduler(val context: Context, val appConstants: AppConstants, val vennConfig: VennConfig, val vennSharedPreferences: VennSharedPreferences) { // aka AutomaticPushNotificationService
    /**
     * One AlarmManager is fetched at construction and used by every schedule method.
     */
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun scheduleMorningReminders() {
        // The first alarm is at the next 07:00:01: at 06:30 that is today, and at 07:00 or later
        // it is tomorrow. The milliseconds keep their current value.
        val calendarTime = Calendar.getInstance().apply {
            if (get(Calendar.HOUR_OF_DAY) >= 7) {
                add(Calendar.DAY_OF_YEAR, 1)
            }
            set(Calendar.HOUR_OF_DAY, 7)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }

        // Each morning entry gets its own alarm, all with the same first time and a 24-hour
        // interval (86,400,000 ms).
        createMorningReminderIntents().forEachIndexed { index, pendingItent ->
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendarTime.timeInMillis,
                1000 * 60 * 60 * 24L,
                pendingItent.second
            )
        }
    }

    /**
     * Nothing is cancelled when the config lists no morning entries, because the create method
     * then returns an empty list.
     */
    fun cancelMorningReminders() {
        createMorningReminderIntents().forEachIndexed { index, pendingItent ->
            pendingItent.second.cancel()
        }
    }

    fun scheduleEveningReminders() {
        // The same rule applies at 19:00:01: at 18:59 the first alarm is today, and from 19:00 on
        // it is tomorrow.
        val calendarTime = Calendar.getInstance().apply {
            if (get(Calendar.HOUR_OF_DAY) >= 19) {
                add(Calendar.DAY_OF_YEAR, 1)
            }
            set(Calendar.HOUR_OF_DAY, 19)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }

        createEveningReminderIntents().forEachIndexed { index, pendingItent ->
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendarTime.timeInMillis,
                1000 * 60 * 60 * 24L,
                pendingItent.second
            )
        }
    }

    fun cancelEveningReminders() {
        createEveningReminderIntents().forEachIndexed { index, pendingItent ->
            pendingItent.second.cancel()
        }
    }

    fun scheduleSymptomTrackingReminders() {
        val calendarTime = Calendar.getInstance()

        var timeInMilli = 1000 * 60 * 60 * 24L

        // The log check and the alarms run in a coroutine launched in GlobalScope, so this method
        // returns before any alarm is set.
        GlobalScope.launch {
            val dailyLogs = vennSharedPreferences.getDailyLogs()
            val today = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())
            // A day counts as logged when an entry's date string equals today's, formatted
            // yyyy/MM/dd in the default locale, and its wellbeing score is not zero.
            val isTodayLogDone = dailyLogs.any {
                it.date == today && it.wellbeingScore != 0
            }

            // If today is already logged, the first trigger moves to tomorrow's noon. The repeat
            // interval stays one day.
            if (isTodayLogDone) {
                calendarTime.add(Calendar.DAY_OF_YEAR, 1)
            }

            // If today is not logged, the first alarm is today's noon before 12:00 and tomorrow's
            // noon from 12:00 on. For example, an unlogged day at 09:00 gives today at 12:00:05,
            // while a logged day at 09:00 gives tomorrow at 12:00:05.
            if (!isTodayLogDone && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12) {
                calendarTime.add(Calendar.DAY_OF_YEAR, 1)
            }
            calendarTime.set(Calendar.HOUR_OF_DAY, 12)
            calendarTime.set(Calendar.MINUTE, 0)
            calendarTime.set(Calendar.SECOND, 5)

            createSymptomTrackingIntents().forEachIndexed { index, pendingIntent ->
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    timeInMilli,
                    pendingIntent.second
                )
            }
        }
    }

    fun cancelSymptomTrackingReminders() {
        createSymptomTrackingIntents().forEachIndexed { index, pendingItent ->
            pendingItent.second.cancel()
        }
    }

    fun scheduleSubscriptionExpiryReminders() {
        val calendarTime = Calendar.getInstance()
        // The charge time is read in epoch milliseconds straight from the PreferenceStore's shared
        // preferences, so vennSharedPreferences must be a PreferenceStore. A missing value reads
        // as 0, which falls in 1970 and fails the year check, so nothing is scheduled.
        val nextChargeDate = Date((vennSharedPreferences as PreferenceStore).sharedPreferences.getLong("subscriptionNextChargeDate", 0L))
        // Date.year counts from 1900
        if (
            nextChargeDate.year + 1900 > 2022
        ) {
            calendarTime.time = nextChargeDate
            // The calendar starts at the charge time, and a day is added first if the current hour
            // is at or past the charge hour.
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= nextChargeDate.hours) {
                calendarTime.add(Calendar.DAY_OF_YEAR, 1)
            }
            // The day is then set to the charge day minus seven in the calendar's current month,
            // so the added day only shows when it crossed into the next month. For example, a
            // charge on 20 June at 10:30, checked at 09:00, gives 13 June at 10:30:05. Days of
            // seven or less roll back leniently: a charge on 3 March gives day -4, which is 24
            // February in a non-leap year.
            calendarTime.set(Calendar.DAY_OF_MONTH, nextChargeDate.date - 7)
            calendarTime.set(Calendar.HOUR_OF_DAY, nextChargeDate.hours)
            calendarTime.set(Calendar.MINUTE, nextChargeDate.minutes)
            calendarTime.set(Calendar.SECOND, 5)

            // Each expiry alarm then repeats daily from that first time.
            createSubscriptionExpiryIntents().forEachIndexed { index, pendingItent ->
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    1000 * 60 * 60 * 24L,
                    pendingItent.second
                )
            }
        }
    }

    fun cancelSubscriptionExpiryReminders() {
        createSubscriptionExpiryIntents().forEachIndexed { index, pendingItent ->
            pendingItent.second.cancel()
        }
    }

    /**
     * MainActivity's start of the reminders: each reminder type is scheduled or cancelled as the
     * customer's saved push settings say; with none saved, each reminder type that the config's
     * push settings list is scheduled and nothing is cancelled.
     */
    fun schedule() {
        val localPushSettings = vennSharedPreferences.getLocalPushSettings()
        if (localPushSettings.isEmpty()) {
            vennConfig.getInfoConfig().pushSettings.forEach { schedule(it.type, true) }
        } else {
            localPushSettings.forEach { schedule(it.type, it.isEnable) }
        }
    }

    /**
     * A null or unhandled type does nothing, and each call schedules or cancels every entry of one
     * kind.
     */
    private fun schedule(type: PushSettingType?, enable: Boolean) = when (type) {
        PushSettingType.MorningReminder -> if (enable) scheduleMorningReminders() else cancelMorningReminders()
        PushSettingType.EveningReminder -> if (enable) scheduleEveningReminders() else cancelEveningReminders()
        PushSettingType.SymptomTracking -> if (enable) scheduleSymptomTrackingReminders() else cancelSymptomTrackingReminders()
        PushSettingType.SubscriptionExpiry -> if (enable) scheduleSubscriptionExpiryReminders() else cancelSubscriptionExpiryReminders()
        else -> Unit
    }

    /**
     * Entries whose delivery condition is "MorningReminder" get request codes 500, 501 and so on,
     * by their position among the morning entries. A null notification list gives an empty list,
     * so scheduling and cancelling then do nothing. Codes stay apart between kinds only while each
     * kind has fewer than 100 entries: the hundred-and-first evening entry would get 500, the
     * first morning code.
     */
    fun createMorningReminderIntents() = vennConfig.getInfoConfig().automaticPushNotifications?.filter { x ->
        x.pushDeliveryCondition == PushSettingType.MorningReminder.name
    }?.mapIndexed { i, item ->
        val requestCode = i + 500

        // An untitled entry takes the app name as its title, and the entry's deeplink goes into
        // the intent along with the content.
        val title = item.pushTitle ?: context.getString(R.string.app_name)
        val intent = AppHelpers.createScheduledNotificationIntent(
            context,
            title,
            item.pushContent,
            appConstants.getNotificationChannelID(),
            item.deeplink,
            null
        )

        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same code and intent
        // before making a new one, so changed titles or content take effect. FLAG_IMMUTABLE keeps
        // the receiving side from altering it.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        item.pushDeliveryDelay to pendingIntent
    } ?: emptyList()

    /**
     * This builds intents the same way as the morning builder, but for the condition
     * "EveningReminder", with codes from 400.
     */
    fun createEveningReminderIntents() = vennConfig.getInfoConfig().automaticPushNotifications?.filter { x ->
        x.pushDeliveryCondition == PushSettingType.EveningReminder.name
    }?.mapIndexed { i, item ->
        val requestCode = i + 400

        val title = item.pushTitle ?: context.getString(R.string.app_name)
        val intent = AppHelpers.createScheduledNotificationIntent(
            context,
            title,
            item.pushContent,
            appConstants.getNotificationChannelID(),
            item.deeplink,
            null
        )

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        item.pushDeliveryDelay to pendingIntent
    } ?: emptyList()

    /**
     * This builds intents the same way as the morning builder, but for the condition
     * "SymptomTracking", with codes from 700.
     */
    fun createSymptomTrackingIntents() = vennConfig.getInfoConfig().automaticPushNotifications?.filter { x ->
        x.pushDeliveryCondition == PushSettingType.SymptomTracking.name
    }?.mapIndexed { i, item ->
        val requestCode = i + 700

        val title = item.pushTitle ?: context.getString(R.string.app_name)
        val intent = AppHelpers.createScheduledNotificationIntent(
            context,
            title,
            item.pushContent,
            appConstants.getNotificationChannelID(),
            item.deeplink,
            null
        )

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        item.pushDeliveryDelay to pendingIntent
    } ?: emptyList()

    /**
     * This builds intents the same way as the morning builder, but for the condition
     * "SubscriptionExpiry", with codes from 600.
     */
    fun createSubscriptionExpiryIntents() = vennConfig.getInfoConfig().automaticPushNotifications?.filter { x ->
        x.pushDeliveryCondition == PushSettingType.SubscriptionExpiry.name
    }?.mapIndexed { i, item ->
        val requestCode = i + 600

        val title = item.pushTitle ?: context.getString(R.string.app_name)
        val intent = AppHelpers.createScheduledNotificationIntent(
            context,
            title,
            item.pushContent,
            appConstants.getNotificationChannelID(),
            item.deeplink,
            null
        )

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        item.pushDeliveryDelay to pendingIntent
    } ?: emptyList()
}
