/*
 * Pairs title and value label styles; OrderLineItemsDetail uses it for its ETA label.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode to null.
 */
@Serializable
data class OrderLineLabelTheme(
    @SerialName("title")
    val title: LabelTheme? = null, // The title label.
    @SerialName("value")
    val value: LabelTheme? = null, // The value label.
)
