package app.plp

/**
 * Editorial header of a category product list, from the category's editorial_plp meta fields.
 */
data class EditorialPlpContent(
    val title: String,
    val imageUrl: String?,
    val productCount: Int?,
    val body: String?,
)
