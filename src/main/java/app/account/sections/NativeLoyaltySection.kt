/*
 * Value holding a title and a nullable image URL; toString labels it NativeLoyalty.
 */
package app.account.sections

data class NativeLoyaltySection(val title: String, val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "NativeLoyalty(title=$title, imageUrl=$imageUrl)"
}
