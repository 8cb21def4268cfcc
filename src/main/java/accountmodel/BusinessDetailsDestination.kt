package accountmodel

/** The action handler's name for [app.account.sections.BusinessDetailsDestination]. */
typealias BusinessDetailsDestination = app.account.sections.BusinessDetailsDestination
