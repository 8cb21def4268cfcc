package parsing

import actions.OpenNavigationAction
import app.notification.actions.Action
import app.notification.actions.CallAction
import app.notification.actions.CopyAction
import app.notification.actions.CustomAction
import app.notification.actions.DismissAction
import app.notification.actions.RemindLaterAction
import app.notification.actions.ShareAction
import app.notification.actions.SnoozeAction
import app.notification.actions.TrackAction
import model.SdkInstance
import org.json.JSONObject

/**
 * Reads a push button's action (vendored push module): "actionType" picks the kind, and the
 * kind's own fields are read under the names the action classes give them. The JSON stays the
 * action's payload. A kind it doesn't know gives null, with a log line.
 */
class ActionParser(val sdkInstance: SdkInstance) {
    val tag = "PushBase_6.7.1_ActionParser"

    fun actionFromJson(json: JSONObject): Action? {
        val type = json.optString("actionType")
        val action = Action(type, json)
        return when (type) {
            "call" -> CallAction(action, json.optString("number"))
            "copy" -> CopyAction(action, json.optString("textToCopy"))
            "share" -> ShareAction(action, json.optString("content"))
            "snooze" -> SnoozeAction(action, json.optInt("hoursAfterClick", -1))
            "remindLater" -> RemindLaterAction(action, json.optInt("remindAfterHours", -1), json.optInt("remindTomorrowAt", -1))
            "track" -> TrackAction(
                action, json.optString("trackType"),
                if (json.isNull("value")) null else json.optString("value"), json.optString("name")
            )
            "custom" -> CustomAction(action, json.optString("customPayload"))
            "dismiss" -> DismissAction(action, json.optInt("notificationId", -1))
            "navigate" -> OpenNavigationAction(action, json.optString("title"), json.optString("destination"), null)
            else -> {
                sdkInstance.logger.log(1, null) { "$tag actionFromJson() : Not a supported action : $type" }
                null
            }
        }
    }
}
