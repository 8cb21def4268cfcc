/*
 * Holds the selected tab and the basket and wishlist counter texts.
 */
package app.dorsator

data class ViewState(
    val selectedTab: Tab2?,
    val basketCounter: String,
    val wishlistCounter: String,
)
