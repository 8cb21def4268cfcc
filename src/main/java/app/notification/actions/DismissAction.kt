/*
 * Wraps a base action and adds an integer notificationId, which toString prints unquoted.
 */
package app.notification.actions

class DismissAction(action: Action, val notificationId: Int) : Action(action) {
    override fun toString(): String {
        return "DismissAction(actionType=$actionType, payload=$payload, notificationId=$notificationId)"
    }
}
