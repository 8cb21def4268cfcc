/*
 * Serializable pair of boolean flags, each false when its key is absent.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("oneTimePruchaseOptions")
data class OneTimePruchaseOptions(
    val frequency : Boolean? = false,
    val quantity : Boolean? = false
)
