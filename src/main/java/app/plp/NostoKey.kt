/*
 * Parcelable ProductListState key for a Nosto section, identified by section type, tag and title.
 */
package app.plp

import kotlinx.parcelize.Parcelize

@Parcelize
data class NostoKey(
    val type: ProductListSection,
    val tag: String,
    val title: String,
) : ProductListState() {

    override fun toString(): String = "Nosto(type=$type, tag=$tag, title=$title)"
}
