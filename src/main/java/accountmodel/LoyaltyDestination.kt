package accountmodel

/** The action handler's name for [app.account.sections.NativeLoyaltyDestination]. */
typealias LoyaltyDestination = app.account.sections.NativeLoyaltyDestination
