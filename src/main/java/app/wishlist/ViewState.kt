package app.wishlist

/** The wishlist view model's state. */
typealias ViewState = wishlist.WishlistState
