package accountmodel

/** The action handler's name for [app.account.sections.CurrencyDestination]. */
typealias CurrencyDestination = app.account.sections.CurrencyDestination
