package com.dorravex.model.api.filter.raw

import kotlinx.serialization.Serializable

/** A filter group as the API sends it, before the required fields are checked. */
@Serializable
data class FilterGroupResponse(
    val id: String? = null,
    val title: String? = null,
    val type: String? = null,
    val filters: List<FilterValueResponse>? = null,
)
