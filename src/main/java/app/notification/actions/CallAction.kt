/*
 * Wraps a base action and adds a number string that toString prints.
 */
package app.notification.actions

class CallAction(action: Action, val number: String) : Action(action) {
    override fun toString(): String {
        return "CallAction(actionType=$actionType, payload=$payload, number='$number')"
    }
}
