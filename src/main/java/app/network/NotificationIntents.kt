package app.network

import android.content.Context
import android.content.Intent
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver

/**
 * The scheduled-notification intent builder of [AppHelpers]' companion, standing on its own:
 * AppHelpers merges many shrunk library roles and stays out of the build, while the reminder
 * schedulers (PushScheduler, AbandonedBasketScheduler, ConfigUpdateConsumer) only need this.
 * Callers import it as `app.network.NotificationIntents as AppHelpers`.
 */
object NotificationIntents {

    @JvmStatic
    fun createScheduledNotificationIntent(
        context: Context,
        title: String,
        message: String,
        channelId: String,
        deeplink: String?,
        openAnalyticsEvent: String?,
    ): Intent {
        val intent = Intent(context, ScheduledPushNotificationBroadcastReceiver::class.java)
        intent.putExtra("NOTIFICATION_TITLE_EXTRA", title)
        intent.putExtra("NOTIFICATION_MESSAGE_EXTRA", message)
        intent.putExtra("NOTIFICATION_CHANNEL_ID_EXTRA", channelId)
        // Every intent built here carries the same notification ID.
        intent.putExtra("NOTIFICATION_ID_EXTRA", 987234)
        // Null deeplink and analytics values are still put as extras, holding null.
        intent.putExtra("NOTIFICATION_DEEPLINK", deeplink)
        intent.putExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT", openAnalyticsEvent)
        return intent
    }

    /**
     * Registers the app's user with Intercom once it is initialised: identified by [email], or
     * unidentified without one.
     */
    @JvmStatic
    fun registerIntercomUser(email: String?) {
        if (!kotlinx.coroutines.e0_2.k) {
            return
        }
        if (email != null) {
            val registration = Registration.create().withEmail(email)
            Intercom.client().registerIdentifiedUser(registration)
        } else {
            Intercom.client().registerUnidentifiedUser()
        }
    }
}
