/*
 * Value holding a name and a nullable image URL; toString labels it Loyalty.
 */
package app.account.sections

data class LoyaltySection(val name: String, val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "Loyalty(name=$name, imageUrl=$imageUrl)"
}
