/*
 * Builds the filter options for one collection as a cold flow that emits once. A non-default value
 * cached in the repository's sourceFlows is emitted unchanged. Otherwise the groups come from the
 * filters endpoint or, when the config flag is not true, from tag groups plus a built-in sort
 * group. Either raw list is converted to FilterGroup2 values with sort-order ids recognised, then
 * written to any cache flow already registered for the collection.
 */
package app.filter

import app.filter3.FilterGroup2
import app.filter3.FilterType
import app.filter3.FilterValue2
import app.filter3.ProductFilterOptions
import com.dorravex.model.api.filter.FilterGroup
import com.dorravex.model.api.filter.FilterValue
import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId
import com.dorravex.model.api.filter.SortBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.asFlowable

internal fun loadFilterOptions(
    repository: FilterRepository,
    filterCollection: String,
    skipTags: Boolean,
): Flow<ProductFilterOptions> = flow {
    // check cache
    val cached = repository.sourceFlows[filterCollection]?.asFlowable()?.awaitFirst()
    // A cache entry still holding DEFAULT counts as unloaded, so the endpoints are queried again.
    if (cached != null && cached != ProductFilterOptions.DEFAULT) {
        emit(cached)
        return@flow
    }
    // A null flag is not equal to true, so a missing setting selects the tags path.
    val useFilters2Endpoint = repository.vennConfig.infoConfig.useFiltersV2 == true
    // load from api (filters2 endpoint)
    val apiFlow: Flow<List<FilterGroup>> =
        if (useFilters2Endpoint) {
            flow {
                // skipTags decides how filterCollection is sent: as categoryId when false and as
                // query when true, never both. For example, skipTags=true with "shoes" sends
                // query=shoes and no categoryId.
                emit(
                    repository.endpoint.fetchFilters(
                        // take categoryId
                        categoryId = if (skipTags) null else filterCollection,
                        // or query
                        query = if (skipTags) filterCollection else null,
                    ),
                )
            }
        } else {
            // load from api (tags endpoint)
            flow {
                // tags are not fetched when skipTags is set
                if (!skipTags) {
                    // wrap tags as filter groups and merge with default sort
                    emit(
                        repository
                            .tagService
                            .fetchTagGroups(filterCollection)
                            .map { tagGroup ->
                                FilterGroup(
                                    tagGroup.groupTitle,
                                    tagGroup.groupTitle,
                                    "MULTIPLE",
                                    tagGroup.tags.map { tag ->
                                        FilterValue(
                                            tag.baseTitle,
                                            tag.value,
                                            false,
                                        )
                                    },
                                )
                            }.toMutableList()
                            .apply {
                                // put default sort at top
                                add(
                                    index = 0,
                                    element =
                                        FilterGroup(
                                            "SortBy",
                                            "Sort by",
                                            "single",
                                            listOf(
                                                SortBy.Recommended,
                                                SortBy.New,
                                                SortBy.MostPopular,
                                                SortBy.PriceLowHigh,
                                                SortBy.PriceHighLow,
                                            ).map { sort ->
                                                FilterValue(
                                                    sort.toFilterValueId().value(),
                                                    sort.toFilterValueId().value(),
                                                    true,
                                                )
                                            },
                                        ),
                                )
                            },
                    )
                } else {
                    // With skipTags on the tags path no request is made and no sort group is
                    // added, so the resulting options have no groups.
                    emit(emptyList<FilterGroup>())
                }
            }
        }
    // Each branch emits exactly one list, so awaitFirst returns it; a failing request throws and
    // ends this flow without an emission.
    val apiResponse = apiFlow.asFlowable().awaitFirst()

    val options =
        ProductFilterOptions(
            filterGroups =
                apiResponse
                    // wrap api response
                    .map { group ->
                        FilterGroup2(
                            id = group.id,
                            title = group.title,
                            type = repository.mapper.parseSelectionMode(group.type),
                            values =
                                group.filters.let { filters ->
                                    val selectionMode = repository.mapper.parseSelectionMode(group.type)
                                    // Each raw value is compared case-insensitively against every
                                    // KnownSortOrderId value. A match becomes SortOrderId;
                                    // anything else is kept as Other with the raw string, and
                                    // hasSortOrderValues later checks for exactly this
                                    // distinction. isDefault is kept only in groups parsed as
                                    // SINGLE, so defaults in other groups are cleared.
                                    filters.map { filter ->
                                        FilterValue2(
                                            name = filter.name,
                                            value = KnownSortOrderId.values()
                                                .firstOrNull { it.value.equals(filter.value, ignoreCase = true) }
                                                ?.let(FilterValueId::SortOrderId)
                                                ?: FilterValueId.Other(filter.value),
                                            isDefault = if (selectionMode == FilterType.SINGLE) filter.isDefault else false,
                                        )
                                    }
                                },
                        )
                    },
        )

    // Writes only into a cache flow already present for this collection. When none is registered,
    // the ?. call skips the write, and the options are still emitted below.
    repository.sourceFlows[filterCollection]?.value = options

    emit(options)
}
