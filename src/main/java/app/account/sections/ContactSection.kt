/*
 * Value pairing an untyped map of method links with a nullable image URL.
 */
package app.account.sections

data class ContactSection(val methodLinks: Map<*, *>, val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "Contact(methodLinks=$methodLinks, imageUrl=$imageUrl)"
}
