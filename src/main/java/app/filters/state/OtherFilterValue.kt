/*
 * Label for a non-sort filter value, carrying its display name.
 */
package app.filters.state

data class OtherFilterValue(
    val value: String
) : QueryParams() {

    override fun toString() = "Other(value=$value)"
}
