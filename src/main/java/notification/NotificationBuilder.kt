/*
 * Builds notification state through three constructors and, for push payloads, attaches a
 * big-picture style to a NotificationCompat.Builder. The push constructor keeps the payload and
 * wraps its title, message and summary in a StyledText. addBigPictureStyle casts
 * notificationPayload and content back to those types, so it only works on objects made by that
 * constructor.
 */
package notification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import app.push.EntryKey
import com.facebook.AccessToken
import display.StyledText
import logging.Logger
import output.LogPrinter
import sdk.SdkInstance
import ui.ProductCellComposables

open class NotificationBuilder {
    /**
     * Assigned by every constructor before any method can read it.
     */
    lateinit var context: Context
    @JvmField var sdkInstance: Any? = null
    @JvmField var notificationPayload: Any? = null
    @JvmField var actionIntent: Any? = null
    @JvmField var tag: String? = null
    @JvmField var content: Any? = null
    @JvmField var requestCode: Int = 0

    constructor(
        context: Context,
        sdkInstance: SdkInstance,
        notificationPayload: EntryKey,
        requestCode: Int,
        actionIntent: Intent
    ) {
        this.context = context
        this.sdkInstance = sdkInstance
        this.notificationPayload = notificationPayload
        this.requestCode = requestCode
        this.actionIntent = actionIntent
        tag = "PushBase_6.7.1_NotificationBuilder"

        val flags = notificationPayload.flags
        // Either flag switches all three fields to HTML parsing; a null or blank summary becomes
        // an empty string instead of being parsed.
        if (flags.isHtmlTitle || flags.isHtmlBody) {
            val messageContent = notificationPayload.messageContent
            // 63: compact HTML mode
            content = StyledText(
                ProductCellComposables.fromHtml(messageContent.title, 63),
                ProductCellComposables.fromHtml(messageContent.message, 63),
                if (messageContent.summary.isNullOrBlank()) {
                    ""
                } else {
                    ProductCellComposables.fromHtml(messageContent.summary, 63)
                },
            )
        } else {
            val messageContent = notificationPayload.messageContent
            content = StyledText(messageContent.title, messageContent.message, messageContent.summary)
        }
    }


    fun addBigPictureStyle(
        builder: NotificationCompat.Builder
    ): NotificationCompat.Builder {
        val pushPayload = notificationPayload as EntryKey
        // Without an image URL the builder is returned with no style applied.
        val bitmapUrl = pushPayload.imageUrl ?: return builder
        var bitmap: Bitmap? = kotlin.jvm.internal.p_2.w1(bitmapUrl)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // Landscape images are scaled to the screen width
            if (bitmap != null && bitmap.width > bitmap.height) {
                val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                // Keeps the aspect ratio in integer math: a 1000x500 bitmap on a 1080-pixel-wide
                // screen gets height 500*1080/1000 = 540.
                val scaledHeight = bitmap.height * displayMetrics.widthPixels / bitmap.width
                try {
                    bitmap = Bitmap.createScaledBitmap(bitmap, displayMetrics.widthPixels, scaledHeight, true)
                } catch (e: Throwable) {
                    Logger.instance
                    LogPrinter.print(1, e) { "Could not scale the big picture" }
                }
            }
            // On these versions a missing bitmap ends the method without a style.
            bitmap ?: return builder
        }
        NotificationCompat.BigPictureStyle().run {
            bigPicture(bitmap)
            setBigContentTitle((content as StyledText).title)
            // From N on the summary line shows the message; earlier versions prefer a non-blank
            // summary and fall back to the message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setSummaryText((content as StyledText).message)
            } else {
                if ((content as StyledText).summary.isNotBlank()) {
                    setSummaryText((content as StyledText).summary)
                } else {
                    setSummaryText((content as StyledText).message)
                }
            }

            builder.setStyle(this)
        }
        return builder
    }

    constructor(context: FragmentActivity, applicationId: String?, parameters: Bundle?) {
        val resolvedApplicationId = applicationId
            ?: ApplicationIdResolver.getApplicationId(context)
        ArgumentValidator.requireNonEmpty(resolvedApplicationId, "applicationId")
        // This path stores the resolved application id in tag, the literal "oauth" in sdkInstance
        // and the possibly null Bundle in actionIntent.
        this.tag = resolvedApplicationId
        this.context = context
        this.sdkInstance = "oauth"
        this.actionIntent = parameters
    }

    constructor(context: FragmentActivity, action: String, parameters: Bundle?, requestCode: Int) {
        this.content = AccessToken.getCurrentAccessToken()
        // The application id is resolved only when no active access token exists; otherwise tag
        // stays null.
        if (!AccessToken.isCurrentAccessTokenActive()) {
            this.tag = ApplicationIdResolver.getApplicationId(context)
        }
        this.context = context
        this.sdkInstance = action
        // A null Bundle is replaced with an empty one here, unlike in the other FragmentActivity
        // constructor.
        this.actionIntent = parameters ?: Bundle()
    }
}
