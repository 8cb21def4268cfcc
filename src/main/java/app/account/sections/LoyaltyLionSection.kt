/*
 * Value holding a title and a nullable image URL; toString labels it LoyaltyLion.
 */
package app.account.sections

data class LoyaltyLionSection(val title: String, val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "LoyaltyLion(title=$title, imageUrl=$imageUrl)"
}
