package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State-specific themes for smart search
 */
@Serializable
data class SmartSearchPageState(
    @SerialName("buttonCarousel")
    val buttonCarousel: VButtonCarousel,
    @SerialName("productCarousel")
    val productCarousel: VProductCarousel,
    @SerialName("productCarouselFirst")
    val productCarouselFirst: Boolean = false
)
