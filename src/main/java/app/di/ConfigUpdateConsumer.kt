/*
 * Applies an info config in one of three ways, chosen by the integer given at construction.
 * InfoConfigRepository passes 0 from applyToApplication and 2 from fetchWithRetry, where the raw
 * response is saved to the file cache before it is decoded. Mode 1 sets one-shot alarms for the
 * config's new-user notifications. Each branch casts its argument to the type that branch needs,
 * so a mode given the wrong type throws ClassCastException.
 */
package app.di

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import app.network.NotificationIntents as AppHelpers
import cache.CachedValue
import com.dorravex.kaiia.R
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.PushSettingType
import io.intercom.android.sdk.Intercom
import reactive.ResultConsumer
import support.ApplicationIdResolver
import timber.log.Timber

// Runs one of the InfoConfigRepository callbacks, chosen by [type]
class ConfigUpdateConsumer(val owner: InfoConfigRepository, val type: Int) : ResultConsumer {
    /**
     * Any type other than 0 or 1 reaches the last branch, so the 2 used by fetchWithRetry selects
     * the file-cache save.
     */
    override fun accept(maybeConfig: Any) = when (type) {
        0 -> {
            val config = maybeConfig as InfoConfig
            Timber.e("Saving config to memory for store ${config.storeKey}")
            Timber.e("Saving info config to memory")
            owner.vennConfig.loadedInfoConfig = config
            // With both Intercom keys in the config, the support chat is set up for the home's launcher.
            if (ApplicationIdResolver.isConfigValid(config.intercomAndroidApiKey, config.intercomAppId)) {
                Intercom.initialize(owner.automaticPushNotificationService.context.applicationContext as Application, config.intercomAndroidApiKey!!, config.intercomAppId!!)
                kotlinx.coroutines.e0_2.k = true
            }
            val pushService = owner.automaticPushNotificationService
            val localPushSettings = pushService.vennSharedPreferences.getLocalPushSettings()
            // With no saved local settings, each reminder kind that the config lists is scheduled
            // and none is cancelled. For example, a config listing MorningReminder and
            // SymptomTracking sets those two and leaves any evening or expiry alarms as they are.
            if (localPushSettings.isEmpty()) {
                config.pushSettings.forEach {
                    when (it.type) {
                        PushSettingType.MorningReminder -> pushService.scheduleMorningReminders()
                        PushSettingType.EveningReminder -> pushService.scheduleEveningReminders()
                        PushSettingType.SymptomTracking -> pushService.scheduleSymptomTrackingReminders()
                        PushSettingType.SubscriptionExpiry -> pushService.scheduleSubscriptionExpiryReminders()
                        else -> Unit
                    }
                }
            } else {
                // Saved settings take over entirely: each listed kind is scheduled when enabled
                // and cancelled when not, and kinds missing from the list are left alone.
                localPushSettings.forEach {
                    when (it.type) {
                        PushSettingType.MorningReminder -> {
                            if (it.isEnable) {
                                pushService.scheduleMorningReminders()
                            } else {
                                pushService.cancelMorningReminders()
                            }
                        }
                        PushSettingType.EveningReminder -> {
                            if (it.isEnable) {
                                pushService.scheduleEveningReminders()
                            } else {
                                pushService.cancelEveningReminders()
                            }
                        }
                        PushSettingType.SymptomTracking -> {
                            if (it.isEnable) {
                                pushService.scheduleSymptomTrackingReminders()
                            } else {
                                pushService.cancelSymptomTrackingReminders()
                            }
                        }
                        PushSettingType.SubscriptionExpiry -> {
                            if (it.isEnable) {
                                pushService.scheduleSubscriptionExpiryReminders()
                            } else {
                                pushService.cancelSubscriptionExpiryReminders()
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
        1 -> {
            val config = maybeConfig as InfoConfig
            // The lazy provider's value must be an AlarmScheduler, whose context, constants and
            // alarm manager build and set the alarms below.
            val alarmScheduler = owner.firstStartupServiceLazy.get() as AlarmScheduler
            // Only entries with the delivery condition "newUser" are kept, and a null notification
            // list gives an empty list, so no alarm is set.
            val delayedIntents = config.automaticPushNotifications?.filter { x ->
                x.pushDeliveryCondition == "newUser"
            }?.mapIndexed { i, it ->
                val requestCode = i + 300

                val title = it.pushTitle ?: alarmScheduler.context.getString(R.string.app_name)
                val intent = AppHelpers.createScheduledNotificationIntent(
                    alarmScheduler.context,
                    title,
                    it.pushContent,
                    alarmScheduler.appConstants.getNotificationChannelID(),
                    null,
                    null
                )
                // Request codes count up from 300 by list position, so each entry gets its own
                // pending intent. FLAG_CANCEL_CURRENT replaces an earlier one with the same code,
                // so running this mode again re-arms the alarms with fresh extras.
                val pendingIntent = PendingIntent.getBroadcast(
                    alarmScheduler.context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )

                it.pushDeliveryDelay to pendingIntent
            } ?: emptyList()
            delayedIntents.forEach {
                // set makes a one-shot alarm, and the delay is in seconds: a pushDeliveryDelay of
                // 3600 fires one hour after this runs.
                alarmScheduler.alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + it.first * 1000,
                    it.second
                )
            }
        }
        else -> {
            val cached = maybeConfig as CachedValue
            Timber.e("Updating cached info config")
            // A failing save is printed and swallowed, so it never leaves accept and
            // fetchWithRetry still reaches its decoding step.
            try {
                owner.infoConfigFileCache.save(cached)
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
