/*
 * Describes a button carousel's theme as a serializable value, with each property read from the
 * JSON key of the same name.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.config.ButtonCarouselCollectionStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when titleLabel or tagLabel is absent, because they have no defaults; any other
 * missing key gives null, the TEXT collection style or an empty data list.
 */
@Serializable
data class VButtonCarousel(
    @SerialName("imageLabel")
    val imageLabel: LabelTheme? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Int? = null,
    @SerialName("collectionsCarouselStyle")
    val collectionsCarouselStyle: ButtonCarouselCollectionStyle = ButtonCarouselCollectionStyle.TEXT,
    @SerialName("titleLabel")
    val titleLabel: LabelTheme,
    @SerialName("tagLabel")
    val tagLabel: LabelTheme,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("searchesTitle")
    val searchesTitle: String? = null,
    @SerialName("collectionsTitle")
    val collectionsTitle: String? = null,
    @SerialName("data")
    val data: List<VButtonCarouselData> = emptyList()
)
