package app.navigation

/** VennActivityBinding's name for [NavigationController]. */
typealias ActivityProvider = NavigationController

/** AddToBasketFeedback's name for [NavigationController]. */
typealias ContentFragment = NavigationController
