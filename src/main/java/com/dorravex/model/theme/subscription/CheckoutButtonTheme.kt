/*
 * Serializable checkout-button label styles, one for each selection state; each is null when
 * absent from the input.
 */
package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutButtonTheme(
    val selectedSubscribe: LabelTheme? = null,
    val selectedOneTime: LabelTheme? = null,
    val unselected: LabelTheme? = null
)
