/*
 * Handles incoming Firebase Cloud Messaging traffic. Payloads recognised as MoEngage pushes go to
 * that integration. Every other payload becomes a local notification, picked by the data field
 * pushType. Display stops early when the stored push preference is off. Each branch posts to the
 * channel ID from AppConstants with the same fixed notification id and a per-type event name.
 * Exceptions during payload handling are caught and the message is dropped. Refreshed tokens are
 * cached for MainApplication's startup check and forwarded to MoEngage.
 */
package com.dorravex.android.application

import app.di.AppConstants
import app.di.BaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorravex.kaiia.R
import notification.NotificationPresenter
import integration.moengage.MoEngageIntegration as PushIntegration
import app.product2.VennSharedPreferences
import app.prefs.PreferenceStore
import timber.log.Timber
import injection.ViewUtils
import javax.inject.Inject

class MessagingService : BaseMessagingService() {

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences
    @Inject
    lateinit var appConstants: AppConstants

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.e("MessagingService: onMessageReceived")

        // The base class handling runs for every message, including messages that are dropped
        // further down.
        super.onMessageReceived(message)

        // If detecting or handling a MoEngage payload throws, the message is dropped instead of
        // falling through to the generic notification path.
        try {
            if (PushIntegration.isMoEngagePush(message.data)) {
                PushIntegration.handlePushPayload(application, message.data)
                return
            }
        } catch (e: Exception) {
            return
        }

        // Stays null when the payload has no deeplink key, and null is passed on to
        // NotificationPresenter unchanged.
        var deepLinkUrl: String? = null
        try {
            try {
                deepLinkUrl = message.data["deeplink"]
            } catch (ex: Exception) {
                // no deeplink, ignore
            }
            Timber.e("Message data: ${message.data}")

            // Checked after logging but before any notification is built, and a disabled setting
            // discards the message. MoEngage payloads returned above never reach this check.
            if (!(vennSharedPreferences as PreferenceStore).isPushEnabled()) {
                return
            }

            // A missing pushType is null and ends in the else branch, like any unrecognised value.
            val pushType = message.data["pushType"]

            when (pushType) {
                "ORDER_SHIPPED_NOTIFICATION" -> {
                    Timber.d("Showing order shipped push notification")
                    // For this type both title and body come from the order_shipped string, and
                    // the payload's notification block is not read.
                    val notificationTitle = getString(R.string.order_shipped)
                    val notificationBody = getString(R.string.order_shipped)
                    NotificationPresenter.showNotification(
                        this,
                        appConstants.getNotificationChannelID(),
                        notificationTitle,
                        notificationBody,
                        987234,
                        deepLinkUrl,
                        "opened_order_shipped_push_notification"
                    )
                }
                "RESTOCK_NOTIFICATION" -> {
                    Timber.d("Showing restock notification")
                    // The title falls back to the app name when the payload has no notification
                    // block or no title, and the body falls back to empty. The campaign and
                    // unknown branches use the same fallbacks and differ only in the event name.
                    val notificationTitle =
                        message.notification?.title ?: getString(R.string.app_name)
                    val notificationBody = message.notification?.body ?: ""
                    NotificationPresenter.showNotification(
                        this,
                        appConstants.getNotificationChannelID(),
                        notificationTitle,
                        notificationBody,
                        987234,
                        deepLinkUrl,
                        "opened_restock_push_notification"
                    )
                }
                "CAMPAIGN_NOTIFICATION" -> {
                    Timber.d("Showing campaign notification")
                    val notificationTitle =
                        message.notification?.title ?: getString(R.string.app_name)
                    val notificationBody = message.notification?.body ?: ""
                    NotificationPresenter.showNotification(
                        this,
                        appConstants.getNotificationChannelID(),
                        notificationTitle,
                        notificationBody,
                        987234,
                        deepLinkUrl,
                        "opened_campaign_push_notification"
                    )
                }
                else -> {
                    // Also reached when pushType is absent.
                    Timber.d("Showing unknown type notification")
                    val notificationTitle =
                        message.notification?.title ?: getString(R.string.app_name)
                    val notificationBody = message.notification?.body ?: ""
                    NotificationPresenter.showNotification(
                        this,
                        appConstants.getNotificationChannelID(),
                        notificationTitle,
                        notificationBody,
                        987234,
                        deepLinkUrl,
                        "opened_push_notification"
                    )
                }
            }
        } catch (_: Exception) {
            // failed to handle notification
        }
    }

    /**
     * The token is stored under fcmToken, the key MainApplication checks at startup to decide
     * whether to request a token, and then registered with MoEngage.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
        val preferenceStore = vennSharedPreferences as PreferenceStore
        ViewUtils.putString(preferenceStore.preferences, "fcmToken", token)
        PushIntegration.registerPushToken(application, token)
    }
}
