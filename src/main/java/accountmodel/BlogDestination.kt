package accountmodel

/** The action handler's name for [app.account.sections.BlogsDestination]. */
typealias BlogDestination = app.account.sections.BlogsDestination
