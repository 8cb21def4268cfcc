package payloadparsing

import android.os.Bundle
import app.push.EntryKey
import sdk.SdkInstance

/**
 * Parses a MoEngage push payload (vendored push module) into the campaign it carries: its id, the
 * text it shows and its image. kind is the caller's id of the parse, kept for its log lines.
 */
class JsonPayloadHolder(val sdkInstance: SdkInstance, val kind: Int) {

    fun parse(payload: Bundle): EntryKey {
        val campaignId = payload.getString("gcm_campaign_id") ?: ""
        sdkInstance.logger.log(5, null) { "PushBase_6.7.1_PayloadParser parse($kind) : campaign $campaignId" }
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
            payload.getString("gcm_image_url")?.takeIf { it.isNotBlank() }
        )
    }
}
