package app.navigation

/**
 * The navigation helper the shop screen is handed beside its router. No caller reads a member of
 * it; the shop screen navigates through its router.
 */
class NavigationHelper
