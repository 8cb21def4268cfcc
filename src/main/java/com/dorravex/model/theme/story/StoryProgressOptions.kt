/*
 * Serializable options record whose two nullable flags default to false and whose separator
 * defaults to null.
 */
package com.dorravex.model.theme.story

import kotlinx.serialization.Serializable

@Serializable
data class StoryProgressOptions(
    val progressSeparator: String? = null,
    val showLeadingZeros: Boolean? = false,
    val showProgressLabel: Boolean? = false,
)
