package app.push

import android.os.Bundle

/**
 * A MoEngage push campaign as the push module parses it from a payload (vendored core): its
 * campaign id, the payload itself, when it expires, when it dismisses itself, and whether a click
 * dismisses it.
 */
class EntryKey(
    val campaignId: String,
    val payload: Bundle,
    val expiryTime: Long,
    val addOnFeatures: AddOnFeatures,
    val settings: Settings
) {
    /** Extra behaviour of the notification: the time it dismisses itself (0 for never). */
    class AddOnFeatures(val dismissTime: Long)

    /** Display settings of the notification. */
    class Settings(val dismissOnClick: Boolean)
}
