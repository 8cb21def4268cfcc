package app.category2

/**
 * Rows of the categories list that are not categories themselves.
 */
sealed class ManualItem {
    /** The "discover more" row under a category's children, titled with the category's name. */
    data class DiscoverMore(val categoryName: String) : ManualItem()
}
