package accountmodel

/** The action handler's name for [app.account.sections.LoginDestination]. */
typealias LoginDestination = app.account.sections.LoginDestination
