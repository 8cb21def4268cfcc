/*
 * Models one decoded review with its rating, its date kept as text, its body and its title.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any missing key decodes to a rating of 0 or an empty string.
 */
@Serializable
data class JudgeMeReview(
    @SerialName("rating")
    val rating: Int = 0,
    @SerialName("date")
    val date: String = "",
    @SerialName("body")
    val body: String = "",
    @SerialName("title")
    val title: String = ""
)
