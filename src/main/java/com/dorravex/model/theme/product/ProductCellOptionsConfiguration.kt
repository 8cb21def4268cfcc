/*
 * Serializable set of ProductCellOptions under the keys plp, basket and wishlist, each falling
 * back to a fixed default when its JSON key is absent.
 */
package com.dorravex.model.theme.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plp and wishlist defaults pass identical positional flags, while basket differs.
 */
@Serializable
data class ProductCellOptionsConfiguration(
    @SerialName("plp")
    val plp: ProductCellOptions = ProductCellOptions(true, false, true, false, true, false, false, false),
    @SerialName("basket")
    val basket: ProductCellOptions = ProductCellOptions(false, true, true, false, true, true, false, true),
    @SerialName("wishlist")
    val wishlist: ProductCellOptions = ProductCellOptions(true, false, true, false, true, false, false, false)
)
