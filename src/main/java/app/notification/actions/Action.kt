/*
 * Holds a notification action's type and JSON payload; the copy constructor lets a typed subclass
 * wrap an existing action.
 */
package app.notification.actions

import org.json.JSONObject

open class Action(
    val actionType: String,
    val payload: JSONObject
) {
    constructor(action: Action) : this(
        actionType = action.actionType,
        payload = action.payload,
    )

    override fun toString(): String {
        return "Action(actionType='$actionType', payload=$payload)"
    }
}
