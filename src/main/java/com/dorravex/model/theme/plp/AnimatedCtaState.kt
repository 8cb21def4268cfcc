/*
 * Lists the eight animated CTA states, which pair wishlist with cart, sold-out or notify, and add
 * Press and InWishlist variants; PressCartState is the one name without wishlist. Each serializes
 * as its camelCase SerialName string.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AnimatedCtaState {
    @SerialName("wishlistCartState")
    WishlistCartState,

    @SerialName("pressWishlistCartState")
    PressWishlistCartState,

    @SerialName("inWishlistCartState")
    InWishlistCartState,

    @SerialName("wishlistSoldOutState")
    WishlistSoldOutState,

    @SerialName("wishlistNotifyState")
    WishlistNotifyState,

    @SerialName("pressWishlistNotifyState")
    PressWishlistNotifyState,

    @SerialName("inWishlistNotifyState")
    InWishlistNotifyState,

    @SerialName("pressCartState")
    PressCartState
}
