package com.dorravex.model.api.filter.raw

import kotlinx.serialization.Serializable

/** A filter value as the API sends it, before the required fields are checked. */
@Serializable
data class FilterValueResponse(
    val name: String? = null,
    val value: String? = null,
    val isDefault: Boolean? = null,
)
