package app.push2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.notify.dispatch.PushLogMessages
import com.dorravex.kaiia.R
import com.moengage.pushbase.activities.PushClickDialogTracker
import components.PushManager
import display.StyledText
import notification.NotificationBuilder
import payloadparsing.JsonPayloadHolder
import sdk.SdkInstance

/**
 * The push module's entry to its per-instance handlers (vendored push module). getEventManager is
 * the module itself; handlerFor gives the handler that shows an instance's pushes.
 */
object PushComponents {

    @JvmStatic
    fun getEventManager(): PushComponents = this

    @JvmStatic
    fun handlerFor(sdkInstance: SdkInstance): PushPayloadHandler = PushPayloadHandler(sdkInstance)
}

/**
 * Shows one push of a core instance: the payload is parsed into its campaign, the notification
 * text comes from NotificationBuilder, and a tap opens the app with the payload as extras; each of
 * its buttons opens the push module's click activity with the button's action. A payload without
 * a campaign id is dropped with a log line.
 */
class PushPayloadHandler(val sdkInstance: SdkInstance) {

    fun handlePayload(context: Context, payload: Bundle) {
        val campaign = JsonPayloadHolder(sdkInstance, 0).parse(payload)
        if (campaign.campaignId.isBlank()) {
            sdkInstance.logger.log(1, null, PushLogMessages.campaignIdMissing)
            return
        }
        PushManager.onInitialised(context)
        val requestCode = campaign.campaignId.hashCode()
        val actionIntent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .putExtras(payload)
        val notificationBuilder = NotificationBuilder(context, sdkInstance, campaign, requestCode, actionIntent)
        val text = notificationBuilder.content as StyledText
        val builder = NotificationCompat.Builder(context, PushManager.DEFAULT_CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(text.title)
            .setContentText(text.message)
            .setAutoCancel(campaign.settings.dismissOnClick)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, requestCode, actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        if (text.summary.isNotBlank()) builder.setSubText(text.summary)
        campaign.actionButtons.forEachIndexed { index, button ->
            val buttonIntent = Intent(context, PushClickDialogTracker::class.java)
                .putExtras(payload)
                .putExtra("moe_action_id", button.id)
                .putExtra("moe_action", button.action.toString())
                .putExtra("moe_notification_id", requestCode)
            builder.addAction(
                0, button.title,
                PendingIntent.getActivity(
                    context, requestCode + index + 1, buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        notificationBuilder.addBigPictureStyle(builder)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(requestCode, builder.build())
    }
}
