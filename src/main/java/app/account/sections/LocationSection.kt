/*
 * Value holding only an optional image URL; toString labels it Location.
 */
package app.account.sections

data class LocationSection(val imageUrl: String? = null) : ContactRowBase() {

    override fun toString(): String = "Location(imageUrl=$imageUrl)"
}
