/*
 * Value holding only an optional image URL; toString labels it BusinessDetails.
 */
package app.account.sections

data class BusinessDetailsSection(val imageUrl: String? = null) : ContactRowBase() {

    override fun toString(): String = "BusinessDetails(imageUrl=$imageUrl)"
}
