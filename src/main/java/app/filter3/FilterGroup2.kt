/*
 * A titled, typed filter group holding its selectable values, printed under the name FilterGroup.
 */
package app.filter3

data class FilterGroup2(
    val id: String,
    val title: String,
    val type: FilterType,
    val values: List<FilterValue2>,
) {
    override fun toString(): String =
        "FilterGroup(id=$id, title=$title, type=$type, values=$values)"
}
