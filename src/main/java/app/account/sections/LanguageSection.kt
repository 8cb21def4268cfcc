/*
 * Value holding only an optional image URL; toString labels it Language.
 */
package app.account.sections

data class LanguageSection(val imageUrl: String? = null) : ContactRowBase() {

    override fun toString(): String = "Language(imageUrl=$imageUrl)"
}
