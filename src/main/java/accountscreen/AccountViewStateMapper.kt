package accountscreen

/** Builds the account screen's state (the menu factory, as the view-model table hands it in). */
typealias AccountViewStateMapper = app.account.sections.MenuItemFactory
