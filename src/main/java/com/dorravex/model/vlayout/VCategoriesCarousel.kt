/*
 * Declares a serializable category cell whose one added field, temp, decodes to null when absent.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.Serializable

@Serializable
data class VCategoriesCarousel(
    val temp: String? = null
) : BaseCategoryCellView()
