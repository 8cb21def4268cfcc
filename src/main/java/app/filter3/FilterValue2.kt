/*
 * One selectable filter value with its display name, its id and whether it is selected by default.
 */
package app.filter3

import com.dorravex.model.api.filter.FilterValueId

data class FilterValue2(
    val name: String,
    val value: FilterValueId,
    val isDefault: Boolean,
) {
    override fun toString(): String =
        "FilterValue(name=$name, value=$value, isDefault=$isDefault)"
}
