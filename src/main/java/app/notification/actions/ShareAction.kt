/*
 * Wraps a base action and adds a content string, which toString prints quoted.
 */
package app.notification.actions

class ShareAction(
    action: Action,
    val content: String
) : Action(action) {
    override fun toString(): String {
        return "ShareAction(actionType=$actionType, payload=$payload, content='$content')"
    }
}
