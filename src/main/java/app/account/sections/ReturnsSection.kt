/*
 * Value holding only an optional image URL; toString labels it Returns.
 */
package app.account.sections

data class ReturnsSection(val imageUrl: String? = null) : ContactRowBase() {

    override fun toString(): String = "Returns(imageUrl=$imageUrl)"
}
