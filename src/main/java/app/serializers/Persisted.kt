/*
 * Stored JSON shape of one brand; the serial name fixes its descriptor name whatever the package.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.data.brands.Persisted")
data class Persisted(
    val id: String,
    val parentId: String,
    val name: String,
    val image: String
)
