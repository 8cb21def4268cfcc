package navigation

/** Where the Shop tab's category browser stands; handed through its composables unchanged. */
class ShopNavigationState
