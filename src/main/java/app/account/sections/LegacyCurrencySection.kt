/*
 * Value holding only an optional image URL; toString labels it LegacyCurrency.
 */
package app.account.sections

data class LegacyCurrencySection(val imageUrl: String? = null) : ContactRowBase() {

    override fun toString(): String = "LegacyCurrency(imageUrl=$imageUrl)"
}
