package app.login

/** The navigator's name for [AuthMode]: whether the login screen opens to sign in or to sign up. */
typealias LoginPreference = AuthMode
