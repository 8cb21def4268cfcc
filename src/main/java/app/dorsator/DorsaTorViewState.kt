package app.dorsator

/**
 * State of the basket and wishlist tabs: the selected tab (null before one is chosen), the counter
 * shown beside each title, and the two titles from the word config.
 */
data class DorsaTorViewState(
    val selectedTab: Tab2?,
    val basketCounter: String = "",
    val wishlistCounter: String = "",
    val basketTitle: String,
    val wishlistTitle: String,
)
