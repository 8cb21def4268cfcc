/*
 * Serializable category grid cell model holding one optional string field.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.Serializable

/**
 * When decoding, temp defaults to null if the input omits it.
 */
@Serializable
data class VCategoryGrid(
    val temp: String? = null 
) : BaseCategoryCellView()
