/*
 * Wraps a base action with two integer settings, remindAfterHours and remindTomorrowAt, and prints
 * both alongside the base type and payload.
 */
package app.notification.actions

class RemindLaterAction(action: Action, val remindAfterHours: Int, val remindTomorrowAt: Int) :
    Action(action) {
    override fun toString(): String {
        return "RemindLaterAction(" +
                "actionType=$actionType, payload=$payload, " +
                "remindAfterHours=$remindAfterHours, remindTomorrowAt=$remindTomorrowAt)"
    }
}
