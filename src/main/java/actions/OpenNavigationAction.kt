package actions

import android.os.Bundle
import app.notification.actions.Action

/** A push button that opens a link or a screen: its title, destination and extras. */
class OpenNavigationAction(
    action: Action,
    val title: String,
    val destination: String,
    val extras: Bundle?
) : Action(action) {
    override fun toString(): String =
        "OpenNavigationAction(actionType=$actionType, payload=$payload, title='$title', destination='$destination', extras=$extras)"
}
