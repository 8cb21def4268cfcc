package accountmodel

/** The action handler's name for [app.account.sections.MarketsConfigSettingsDestination]. */
typealias MarketsDestination = app.account.sections.MarketsConfigSettingsDestination
