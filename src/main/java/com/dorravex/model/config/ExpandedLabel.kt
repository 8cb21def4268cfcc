/*
 * Pairs optional label text with an optional TextStyle; both are null when their JSON keys are
 * absent.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpandedLabel(
	@SerialName("text")
	val text: String? = null,
	@SerialName("textStyle")
	val textStyle: TextStyle? = null,
)
