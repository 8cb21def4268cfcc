package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

/** One option of a variation, such as size "M". */
@Serializable
data class OptionValueConfig(
    val name: String? = null,
    val value: String? = null,
)
