package accountmodel

/** The action handler's name for [app.account.sections.WishlistDestination]. */
typealias WishlistDestination = app.account.sections.WishlistDestination
