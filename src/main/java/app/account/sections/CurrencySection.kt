/*
 * Value holding only an optional image URL; toString labels it Currency.
 */
package app.account.sections

data class CurrencySection(val imageUrl: String? = null) : ContactRowBase() {

    override fun toString(): String = "Currency(imageUrl=$imageUrl)"
}
