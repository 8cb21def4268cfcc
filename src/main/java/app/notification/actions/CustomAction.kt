/*
 * Wraps a base action and adds customPayload, a plain string kept beside the JSON payload.
 */
package app.notification.actions

class CustomAction(action: Action, val customPayload: String) : Action(action) {
    override fun toString(): String {
        return "CustomAction(actionType=$actionType, payload=$payload, customPayload='$customPayload')"
    }
}
