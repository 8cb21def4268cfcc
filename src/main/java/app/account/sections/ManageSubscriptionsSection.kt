/*
 * Value holding a title and a nullable image URL; toString labels it ManageSubscriptions.
 */
package app.account.sections

data class ManageSubscriptionsSection(val title: String, val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "ManageSubscriptions(title=$title, imageUrl=$imageUrl)"
}
