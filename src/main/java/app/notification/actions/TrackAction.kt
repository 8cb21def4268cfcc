/*
 * Wraps a base action with trackType, name and a nullable value; toString prints a null value as
 * the unquoted word null.
 */
package app.notification.actions

class TrackAction(
    action: Action,
    val trackType: String,
    val value: String?,
    val name: String,
) : Action(action) {
    override fun toString(): String {
        return "TrackAction(" +
                "actionType=$actionType, payload=$payload, " +
                "trackType='$trackType', value=$value, name='$name')"
    }
}
