/*
 * Builds push-handling log text on demand. The kind fixed at construction selects one message, and
 * listener.a is appended, or put first for kinds 18 and 21. Nothing is cached, so every call reads
 * the listener's current values.
 */
package push.messages

import app.push.EntryKey
import com.moengage.pushbase.push.PushMessageListener

/**
 * As a () -> String, no text is built until something invokes the instance.
 */
class PushLogMessage(val listener: PushMessageListener, val kind: Int) : () -> String {
    /**
     * Kind 10 and any kind outside 0–26 fall through to the else branch, which gives the
     * post-notification callback message.
     */
    override fun invoke() = when (kind) {
        // Kinds 0 and 1 give identical text.
        0 -> " dismissNotificationAfterClick() : " + listener.a
        1 -> " dismissNotificationAfterClick() : " + listener.a
        2 -> " onMessageReceived() : showMultipleNotification is disabled, cancelling notification update." + listener.a
        3 -> " isNotificationRequired() : " + listener.a
        4 -> " logNotificationClicked() : Will track click" + listener.a
        5 -> " onCreateNotification() : " + listener.a
        6 -> " onCreateNotificationInternal() : " + listener.a
        7 -> " onMessageReceived() : required meta to display push is missing" + listener.a
        8 -> " onMessageReceived() : Campaign need not be shown in notification drawer. Will be saved in inbox." + listener.a
        9 -> " onMessageReceived() Will try to show notification." + listener.a
        11 -> " onMessageReceived() : Build image notification." + listener.a
        12 -> " onMessageReceived() : re-posting not required." + listener.a
        13 -> " onMessageReceived()" + listener.a
        14 -> " onMessageReceived() : Push Payload received. Will try to show notification" + listener.a
        15 -> " onMessageReceived() : Storage and/or API call are disabled" + listener.a
        16 -> " onMessageReceived() : Cannot show campaign. Either SDK is disabled or push is opted out." + listener.a
        17 -> " onMessageReceived() : Non-MoEngage push received" + listener.a
        // listener.e is joined by string concatenation, so a null e shows as "null".
        18 -> listener.a + " onMessageReceived() : payload: " + listener.e
        19 -> " onMessageReceived() : Silent push, returning" + listener.a
        20 -> " onMessageReceived() : Not a valid payload." + listener.a
        // listener.e is cast to EntryKey on every call, so any other type throws
        // ClassCastException at invocation rather than at construction.
        21 -> listener.a + " onMessageReceived() : Campaign already shown, ignoring. campaign-id: " +
            (listener.e as EntryKey).campaignId
        22 -> " onMessageReceived() : Notification not required." + listener.a
        23 -> " onNonMoEngageMessageReceived() : Callback for non-moengage push received." + listener.a
        24 -> " onNotificationCleared() : Callback for notification cleared." + listener.a
        25 -> " onNotificationNotRequired() : Callback for discarded notification" + listener.a
        26 -> " onNotificationReceived() : Callback for notification received." + listener.a
        else -> " onPostNotificationReceived() : Callback after notification shown" + listener.a
    }
}
