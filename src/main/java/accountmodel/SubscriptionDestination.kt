package accountmodel

/** The action handler's name for [app.account.sections.ManageSubscriptionsDestination]. */
typealias SubscriptionDestination = app.account.sections.ManageSubscriptionsDestination
