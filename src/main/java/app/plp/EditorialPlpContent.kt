package app.plp

/**
 * Every field can be null, so readers must handle any of them missing.
 */
data class EditorialPLPContent(
        val name: String?,
        val imageUrl: String?,
        val body: String?,
        val productCount: Int?
)
