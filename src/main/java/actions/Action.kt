package actions

/** A push action, as the push core's action handler names it. */
typealias Action = app.notification.actions.Action
