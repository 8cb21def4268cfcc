package login

/** Whether the login screen signs in or signs up, under the screen lambda's name. */
typealias LoginMode = app.login.AuthMode
