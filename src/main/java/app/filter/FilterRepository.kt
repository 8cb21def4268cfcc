/*
 * Keeps one filter-options state flow per collection and turns loaded options into their published
 * form. Loading goes through the top-level loadFilterOptions, which reads and writes sourceFlows.
 * publishFilters normalises options and pushes them into filterFlows. getFilterFlow hands that
 * same flow to observers, creating a DEFAULT-seeded flow on first request so they can subscribe
 * before anything is published.
 */
package app.filter

import app.filter3.FilterGroup2
import app.filter3.ProductFilterOptions
import app.product2.VennConfig
import app.tags.TagGroupRepository
import com.dorravex.model.api.filter.FilterValueId
import kotlinx.coroutines.flow.MutableStateFlow

class FilterRepository(
    val vennConfig: VennConfig,
    val tagService: TagGroupRepository,
    val endpoint: FilterApi,
    val mapper: FilterTypeMapper,
) {
    // loaded options per filter collection
    val sourceFlows = mutableMapOf<String, MutableStateFlow<ProductFilterOptions>>()

    // published options per filter collection
    val filterFlows = mutableMapOf<String, MutableStateFlow<ProductFilterOptions>>()

    internal fun loadFilterOptions(filterCollection: String, skipTags: Boolean) =
        loadFilterOptions(this, filterCollection, skipTags)

    internal fun getFilterFlow(filterCollection: String): MutableStateFlow<ProductFilterOptions> {
        // getOrPut keeps a single flow per collection, so a later publishFilters updates the flow
        // already handed out instead of replacing it.
        return filterFlows.getOrPut(filterCollection, { MutableStateFlow(ProductFilterOptions.DEFAULT) })
    }

    /**
     * @param filterCollection category id
     * @param options filter options to publish
     */
    internal fun publishFilters(
        filterCollection: String,
        options: ProductFilterOptions,
    ) {
        // ensure a sort group is present
        val updated =
            options
                .let {
                    // If no group holds a sort-order value, the first group of
                    // ProductFilterOptions.DEFAULT is inserted at index 0.
                    if (it.filterGroups.any { hasSortOrderValues(it) }) {
                        it
                    } else {
                        ProductFilterOptions(
                            it.filterGroups
                                .toMutableList()
                                .apply {
                                    add(index = 0, element = ProductFilterOptions.DEFAULT.filterGroups.first())
                                },
                        )
                    }
                }.let {
                    // Groups with no values are dropped, then groups are ordered by whether they
                    // hold sort values. Since true compares above false and the comparison is
                    // reversed, sort groups come first. sortedWith is stable, so the other groups
                    // keep their relative order.
                    ProductFilterOptions(
                        it.filterGroups
                            .filter { it.values.isNotEmpty() }
                            // groups with sort values first
                            .sortedWith { first, second ->
                                hasSortOrderValues(second).compareTo(hasSortOrderValues(first))
                            },
                    )
                }
        if (filterFlows[filterCollection] == null) {
            filterFlows[filterCollection] = MutableStateFlow(updated)
            filterFlows[filterCollection]?.value = updated
        }
        // Runs for both new and existing entries, so each publish replaces the current value.
        filterFlows[filterCollection]?.value = updated
    }

    companion object {
        fun hasSortOrderValues(group: FilterGroup2): Boolean {
            return group.values.any { it.value is FilterValueId.SortOrderId }
        }
    }
}
