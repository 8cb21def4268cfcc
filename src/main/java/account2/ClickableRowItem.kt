package account2

/**
 * Data class representing a clickable row item with an icon, title, and click listener.
 *
 * @param iconId The ID of the icon shown for the item.
 * @param title The title of the clickable row item.
 * @param action A lambda function to be executed when the item is clicked.
 */
data class ClickableRowItem(
    val iconId: Int,
    val title: String,
    val action: () -> Unit
)
