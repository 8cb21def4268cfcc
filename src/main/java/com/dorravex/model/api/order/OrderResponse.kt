/*
 * Models an order summary for kotlinx.serialization: its status, web link, total and ordered
 * products.
 */
package com.dorravex.model.api.order

import com.dorravex.model.api.product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as empty strings, an empty product list or false; createdAt and
 * total stay raw strings.
 */
@Serializable
data class OrderResponse(
    @SerialName("createdAt")
    val createdAt: String = "",
    @SerialName("status")
    val status: String = "",
    @SerialName("webUrl")
    val webUrl: String = "",
    @SerialName("total")
    val total: String = "",
    @SerialName("products")
    val products: List<Product> = emptyList(),
    @SerialName("isVennOrder")
    val isVennOrder: Boolean = false
)
