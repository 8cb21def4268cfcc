package app.navigation

/** The account screen's state (its sections, footer and guest flag), as its host names it. */
typealias ProfileState = app.account.sections.AccountScreenViewState
