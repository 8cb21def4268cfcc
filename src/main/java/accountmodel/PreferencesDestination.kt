package accountmodel

/** The action handler's name for [app.account.sections.SettingsDestination]. */
typealias PreferencesDestination = app.account.sections.SettingsDestination
