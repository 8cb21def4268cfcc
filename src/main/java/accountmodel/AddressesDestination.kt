package accountmodel

/** The action handler's name for [app.account.sections.AddressesDestination]. */
typealias AddressesDestination = app.account.sections.AddressesDestination
