/*
 * Holds optional label themes for four buttons (checkout, Google Pay, Apple Pay, Tabby), each left
 * null when not given.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * The null defaults let kotlinx.serialization decode input that omits any of these keys.
 */
@Serializable
data class BasketInfoBarButtonsTheme(
    val checkout: LabelTheme? = null,
    val googlePay: LabelTheme? = null,
    val applePay: LabelTheme? = null,
    val tabbyPay: LabelTheme? = null
)
