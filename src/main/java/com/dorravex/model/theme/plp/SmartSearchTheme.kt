/*
 * Holds two smart search page states, serialized under the keys "searching" and "notSearching".
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails unless both keys are present.
 */
@Serializable
data class SmartSearchTheme(
    @SerialName("searching")
    val searching: SmartSearchPageState,
    @SerialName("notSearching")
    val notSearching: SmartSearchPageState
)
