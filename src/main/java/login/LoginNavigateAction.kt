package login

/** The login screen's one-argument callbacks (selected index, password field, checkboxes) by variant. */
typealias LoginNavigateAction = app.login.LoginStateUpdater
