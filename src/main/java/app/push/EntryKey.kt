package app.push

import android.os.Bundle

/**
 * A MoEngage push campaign as the push module parses it from a payload (vendored core): its
 * campaign id, the payload itself, when it expires, when it dismisses itself, whether a click
 * dismisses it, and its buttons.
 */
class EntryKey(
    val campaignId: String,
    val payload: Bundle,
    val expiryTime: Long,
    val addOnFeatures: AddOnFeatures,
    val settings: Settings,
    val messageContent: MessageContent = MessageContent("", "", ""),
    val imageUrl: String? = null,
    val flags: Flags = Flags(false, false),
    val actionButtons: List<ActionButton> = emptyList()
) {
    /** A button of the notification: its id, its title and the action it runs (its JSON). */
    class ActionButton(val id: String, val title: String, val action: org.json.JSONObject)

    /**
     * Extra behaviour of the notification: the time it dismisses itself (0 for never), and whether
     * its downloaded assets are kept after it is gone.
     */
    class AddOnFeatures(val dismissTime: Long, val keepAssets: Boolean = false)

    /** The text the notification shows. */
    class MessageContent(val title: String, val message: String, val summary: String)

    /** Whether the title and the body are HTML. */
    class Flags(val isHtmlTitle: Boolean, val isHtmlBody: Boolean)

    /** Display settings of the notification. */
    class Settings(val dismissOnClick: Boolean)
}
