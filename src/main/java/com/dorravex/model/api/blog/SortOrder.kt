/*
 * Sort direction, serialized as the lowercase strings desc and asc.
 */
package com.dorravex.model.api.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SortOrder {
    @SerialName("desc")
    DESC,

    @SerialName("asc")
    ASC
}
