package app.login

/** The login navigator's name for [AuthMode]. */
typealias CancelableDialog = AuthMode
