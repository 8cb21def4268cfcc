package app.basket4

/** The names other screens use for the basket's navigation events. */
typealias ToProductNavigation = ToProduct
typealias ToVariationSelectorNavigation = ToVariationSelector
typealias ToWebCheckoutNavigation = ToWebCheckout
