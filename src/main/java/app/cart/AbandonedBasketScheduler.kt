/*
 * Schedules and cancels AlarmManager broadcasts that deliver abandoned-basket push notifications.
 * scheduleAbandonedBasketNotifications first reads a stored final delivery time and leaves
 * existing alarms alone while that time is still in the future. Otherwise it calls
 * cancelAbandonedBasketAlarms and sets fresh alarms. Both paths rebuild their PendingIntents
 * through createAbandonedBasketIntent (request code 100) and buildAutomaticPushIntents (codes from
 * 200). A cancel therefore reaches the alarms a schedule set only while the config yields the same
 * request codes and intents.
 */
package app.cart

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import app.basket.AutoPushService
import app.di.AppConstants
import app.network.NotificationIntents as AppHelpers
import app.prefs.PreferenceStore as VennSharedPreferencesImpl
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.kaiia.R
import timber.log.Timber

class AbandonedBasketScheduler(
    val context: Context,
    val appConstants: AppConstants,
    val vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences
) : AutoPushService {
    
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    
    override fun scheduleAbandonedBasketNotifications() {
        // The key is read from the underlying SharedPreferences of the concrete store, so this
        // cast throws ClassCastException if another VennSharedPreferences implementation is
        // injected. -1 marks that nothing is stored.
        val storedScheduledAt = (vennSharedPreferences as VennSharedPreferencesImpl).sharedPreferences
            .getLong("finalAbandonedBasketNotificationScheduledAt", -1L)
        // Any negative stored value counts as no previous schedule.
        val prevScheduledAt = if (storedScheduledAt < 0L) null else storedScheduledAt
        val now = System.currentTimeMillis()
        
        // A final delivery still ahead means the alarms are already set, and returning keeps their
        // timing. For example, a stored now+60000 returns here, while a stored 0 or a past time
        // reschedules.
        if (prevScheduledAt != null && prevScheduledAt > now) {
            return
        }
        
        // Old alarms with the same request codes are removed before new ones are set.
        cancelAbandonedBasketAlarms()
        if (vennConfig.infoConfig.abandonedBasketPushNotification != null) {
            // The message and its delay are configured separately, and !! throws if a message is
            // set without a delay. The delay is in seconds, so 3600 becomes now + 3,600,000 ms.
            val delayInSeconds = vennConfig.infoConfig.abandonedBasketPushNotificationTime!!
            Timber.e("Starting abandoned cart push notification timer")
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + delayInSeconds * 1000, 
                createAbandonedBasketIntent()
            )
        }
        if (vennConfig.infoConfig.automaticPushNotifications != null) {
            // Tracks the latest delivery among the automatic alarms only. It stays 0, and 0 is
            // saved, when no entry has the abandonedBasket condition.
            var finalAbandonedBasketPushNotificationDeliveryTime: Long = 0
            buildAutomaticPushIntents().forEach { pair ->
                val deliveryAt = System.currentTimeMillis() + pair.first * 1000
                alarmManager.set(AlarmManager.RTC_WAKEUP, deliveryAt, pair.second)
                if (deliveryAt > finalAbandonedBasketPushNotificationDeliveryTime) {
                    finalAbandonedBasketPushNotificationDeliveryTime = deliveryAt
                }
            }
            // The single alarm set above is not part of this maximum.
            vennSharedPreferences.saveAbandonedBasketNotificationTime(
                finalAbandonedBasketPushNotificationDeliveryTime
            )
        }
    }
    
    override fun cancelAbandonedBasketAlarms() {
        // Runs before the config checks, so the stored time is cleared even when neither
        // notification kind is configured.
        vennSharedPreferences.saveAbandonedBasketNotificationTime(null)
        
        if (vennConfig.infoConfig.abandonedBasketPushNotification != null) {
            Timber.e("Cancelling abandoned cart push notification")
            // Cancelling builds an equal PendingIntent with request code 100, which AlarmManager
            // matches to the alarm set earlier.
            alarmManager.cancel(createAbandonedBasketIntent())
        }
        
        if (vennConfig.infoConfig.automaticPushNotifications != null) {
            Timber.e("Cancelling all v2 abandoned cart push notifications")
            buildAutomaticPushIntents().forEach { pair ->
                alarmManager.cancel(pair.second)
            }
        }
    }
    
    fun createAbandonedBasketIntent(): PendingIntent {
        // Request code 100 keeps this broadcast apart from the automatic ones at 200 and up.
        // FLAG_CANCEL_CURRENT replaces any live PendingIntent for the same code and intent, and
        // FLAG_IMMUTABLE keeps its extras fixed.
        return PendingIntent.getBroadcast(
            context,
            100,
            AppHelpers.createScheduledNotificationIntent(
                context,
                context.getString(R.string.app_name),
                vennConfig.infoConfig.abandonedBasketPushNotification ?: "",
                appConstants.getNotificationChannelID(),
                "deeplink://basket",
                "opened_abandoned_basket_push_notification"
            ),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
    
    /**
     * Returns pairs of a delay in seconds and a PendingIntent, one pair per config entry whose
     * condition is abandonedBasket. The list is empty when the config list is unset.
     */
    fun buildAutomaticPushIntents(): List<Pair<Int, PendingIntent>> {
        if (vennConfig.infoConfig.automaticPushNotifications == null) {
            return emptyList()
        }
        
        // Indices are counted after filtering, so the third matching entry gets request code 202
        // however many other entries come before it.
        return vennConfig.infoConfig.automaticPushNotifications!!
            .filter { it.pushDeliveryCondition == "abandonedBasket" }
            .mapIndexed { i, automaticPushNotification ->
                Pair(
                    automaticPushNotification.pushDeliveryDelay,
                    PendingIntent.getBroadcast(
                        context,
                        i + 200,
                        AppHelpers.createScheduledNotificationIntent(
                            context,
                            automaticPushNotification.pushTitle ?: context.getString(R.string.app_name),
                            automaticPushNotification.pushContent,
                            appConstants.getNotificationChannelID(),
                            "deeplink://basket",
                            "opened_abandoned_basket_push_notification"
                        ),
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
    }
}
