/*
 * Immutable item holding an optional colour string, a title and a click callback.
 */
package discover

data class DiscoverMoreItemModel(
    val color: String?,
    val title: String,
    val onClick: () -> Unit,
)
