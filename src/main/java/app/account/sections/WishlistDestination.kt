package app.account.sections

import app.util.AppUtils

/** The account screen's destination for its Wishlist row. */
object WishlistDestination : AppUtils()
