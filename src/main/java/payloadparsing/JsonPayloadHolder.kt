package payloadparsing

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import app.push.EntryKey
import sdk.SdkInstance

/**
 * Parses a MoEngage push payload (vendored push module) into the campaign it carries: its id, the
 * text it shows, its image and its buttons ("gcm_actions": a JSON array of actions, each with its
 * id and title beside what parsing.ActionParser reads). kind is the caller's id of the parse, kept for its log lines.
 */
class JsonPayloadHolder(val sdkInstance: SdkInstance, val kind: Int) {
    val tag = "PushBase_6.7.1_PayloadParser"

    fun parse(payload: Bundle): EntryKey {
        val campaignId = payload.getString("gcm_campaign_id") ?: ""
        sdkInstance.logger.log(5, null) { "$tag parse($kind) : campaign $campaignId" }
        return EntryKey(
            campaignId,
            payload,
            0L,
            EntryKey.AddOnFeatures(0L),
            EntryKey.Settings(true),
            EntryKey.MessageContent(
                payload.getString("gcm_title") ?: "",
                payload.getString("gcm_alert") ?: "",
                payload.getString("gcm_subtext") ?: ""
            ),
            payload.getString("gcm_image_url")?.takeIf { it.isNotBlank() },
            actionButtons = actionButtons(payload.getString("gcm_actions"))
        )
    }

    /** The buttons of the payload; a button without a title is left out, as is an unreadable list. */
    private fun actionButtons(json: String?): List<EntryKey.ActionButton> {
        if (json.isNullOrBlank()) return emptyList()
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map { array.getJSONObject(it) }
                .filter { it.optString("title").isNotBlank() }
                .map { EntryKey.ActionButton(it.optString("id"), it.getString("title"), it) }
        } catch (e: JSONException) {
            sdkInstance.logger.log(1, e) { "$tag actionButtons() : " }
            emptyList()
        }
    }
}
