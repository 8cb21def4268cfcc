/*
 * Models a product's review summary together with its JudgeMeReview list.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the defaults, and totalReviews stays null when absent rather than
 * becoming zero.
 */
@Serializable
data class JudgeMeResponse(
    @SerialName("averageRating")
    val averageRating: Double = 0.0,
    @SerialName("totalReviews")
    val totalReviews: Int? = null,
    @SerialName("reviews")
    val reviews: List<JudgeMeReview> = emptyList()
)
