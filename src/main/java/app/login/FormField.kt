package app.login

/** One field of the login/sign-up form under the name the screen's callbacks use. */
typealias FormField = UserInputData
