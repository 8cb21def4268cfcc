package accountmodel

/** The action handler's name for [app.account.sections.OrdersDestination]. */
typealias OrdersDestination = app.account.sections.OrdersDestination
