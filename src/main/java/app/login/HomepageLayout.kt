package app.login

/** The login navigator's name for [LoginScreenType]. */
typealias HomepageLayout = LoginScreenType
