/*
 * Search bar configuration that holds callbacks for search requests and wishlist clicks.
 */
package app.search

import common.SearchBarConfig as EmptySerializers

data class WithWishlist(
    val onSearchRequested: (String?) -> Unit,
    val onWishlistClicked: () -> Unit
) : EmptySerializers()
