/*
 * Value holding a nullable image URL with no default; toString labels it DorneNia.
 */
package app.account.sections

data class DorneNiaSection(val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "DorneNia(imageUrl=$imageUrl)"
}
