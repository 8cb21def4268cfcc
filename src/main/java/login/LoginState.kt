package login

/** The login screen's state under the screen lambda's name: the view model's login/sign-up state. */
typealias LoginState = app.login.LoginRegisterState
