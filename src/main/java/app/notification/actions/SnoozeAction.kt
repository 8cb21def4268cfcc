/*
 * Wraps a base action and adds the integer hoursAfterClick, which toString prints unquoted.
 */
package app.notification.actions

class SnoozeAction(action: Action, val hoursAfterClick: Int) : Action(action) {
    override fun toString(): String {
        return "SnoozeAction(actionType=$actionType, payload=$payload, hoursAfterClick=$hoursAfterClick)"
    }
}
