/*
 * Immutable brand record with its own id, parent id, name and image.
 */
package app.checkout

data class Brand(
    val id: String,
    val parentId: String,
    val name: String,
    val image: String,
)
