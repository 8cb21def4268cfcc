package app.basket.util

import app.filter3.ProductFilterOptions
import com.dorravex.model.api.filter.KnownSortOrderId

/**
 * The selected sort order: the first group's first value, or the default, recommended, when no
 * selection is present.
 */
fun getSelectedSortOrder(options: ProductFilterOptions): String =
    options.filterGroups.firstOrNull()?.values?.firstOrNull()?.value?.value()
        ?: KnownSortOrderId.RECOMMENDED.value

/**
 * The filters the product page requests send: each group after the first (the sort group) under
 * its id with the "vennfilter_" prefix, its values joined by commas. The later of two groups with
 * the same key wins.
 */
fun ProductFilterOptions.toFilterMap(): Map<String, String> =
    filterGroups.drop(1).map { group ->
        (if (group.id.startsWith("vennfilter_")) group.id else "vennfilter_" + group.id) to group.values
            .joinToString(",") { it.value.value() }
    }.toMap()
