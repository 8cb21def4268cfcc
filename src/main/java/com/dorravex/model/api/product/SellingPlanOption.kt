/*
 * Holds one name and value pair decoded from JSON; either key may be missing and then stays null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellingPlanOption(
    @SerialName("name")
    val name: String? = null,
    @SerialName("value")
    val value: String? = null
)
