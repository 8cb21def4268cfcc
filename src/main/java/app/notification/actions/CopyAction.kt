/*
 * Wraps a base action and adds textToCopy, which toString prints quoted.
 */
package app.notification.actions

class CopyAction(action: Action, val textToCopy: String) : Action(action) {
    override fun toString(): String {
        return "CopyAction(actionType=$actionType, payload=$payload, textToCopy='$textToCopy')"
    }
}
