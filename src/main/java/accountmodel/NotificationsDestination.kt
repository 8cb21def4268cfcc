package accountmodel

/** The action handler's name for [app.account.sections.PushSettingsDestination]. */
typealias NotificationsDestination = app.account.sections.PushSettingsDestination
