/*
 * Holds a serializable label text and description text for one choice.
 */
package com.dorravex.model.theme.booking

import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    val labelText: String,
    val descriptionText: String,
)
