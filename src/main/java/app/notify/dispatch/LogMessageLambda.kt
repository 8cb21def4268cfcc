/*
 * Builds log text about a notification builder only when invoked: kind 0 names the action-button
 * step, and any other kind reports the payload's auto-dismiss time.
 */
package app.notify.dispatch

import app.push.EntryKey
import notification.NotificationBuilder

class LogMessageLambda(
    val data: NotificationBuilder,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> " addActionButtonToNotification() : ${data.tag}"
        else -> "${data.tag} addAutoDismissIfAny() : Dismiss time: ${(data.notificationPayload as EntryKey).addOnFeatures.dismissTime}"
    }
}
