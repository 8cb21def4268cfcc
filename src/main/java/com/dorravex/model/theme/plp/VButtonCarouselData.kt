/*
 * Serializable carousel model: JSON "title" fills titleLabel, and both it and "labels" must be
 * present when decoding.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VButtonCarouselData(
    @SerialName("title")
    val titleLabel: String,
    @SerialName("labels")
    val labels: List<String>
)
