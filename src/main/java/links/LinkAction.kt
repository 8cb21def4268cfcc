package links

/** A click on a configured link (the login footer's links among them), by kind. */
typealias LinkAction = app.notify.dispatch.ActionLambda
