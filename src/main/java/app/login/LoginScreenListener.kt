package app.login

/** The activity component's name for the location picker's injector. */
typealias LoginScreenListener = LoginComponent
