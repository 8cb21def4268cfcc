package app.account.sections

/** The click handler's name for [Navigation]: an action that opens a destination. */
typealias Injector = Navigation
