/*
 * Wraps the list of filter groups shown to the shopper.
 */
package app.filter3

import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId

data class ProductFilterOptions(
    val filterGroups: List<FilterGroup2>,
) {
    companion object {
        /**
         * Fallback options made of a single sort group whose only value, Recommended, is the
         * default, so a sort choice exists even when no other filters are supplied.
         */
        val DEFAULT = ProductFilterOptions(listOf(
            FilterGroup2(
                id = "SortBy",
                title = "Sort By",
                type = FilterType.MULTI,
                values = listOf(
                    FilterValue2(
                        name = "Recommended",
                        value = FilterValueId.SortOrderId(KnownSortOrderId.RECOMMENDED),
                        isDefault = true
                    ),
                )
            )
        ))
    }
}
