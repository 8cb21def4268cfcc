package login

/** The login screen's button actions (submit, sign up per style, forgot password, back, home) by index. */
typealias LoginAction = app.login.LoginNavigationAction
