/*
 * Holds optional image URLs for the default and selected states; either key missing from the JSON
 * deserializes as null.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DrawableStates(
	@SerialName("defaultImageUrl")
	val defaultImageUrl: String? = null,
	@SerialName("selectedImageUrl")
	val selectedImageUrl: String? = null,
)
