/*
 * Holds the styling settings for a subscription selector as one immutable, serializable value:
 * optional label styles, selected and unselected option backgrounds, padding, spacing, checkout
 * button style and a divider tint.
 */
package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional when
 * decoding. Absent label styles stay null, both option backgrounds use their no-argument form,
 * spacing is 0 and dividerTint falls back to the given colour string.
 */
@Serializable
data class SubscriptionSelectorTheme(
    val title: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val regularPrice: LabelTheme? = null,
    val discountedPrice: LabelTheme? = null,
    val compareAtPrice: LabelTheme? = null,
    val discountBadge: LabelTheme? = null,
    val selectedOption: SubscriptionBackground = SubscriptionBackground(),
    val unselectedOption: SubscriptionBackground = SubscriptionBackground(),
    val labels: LabelTheme? = null,
    val externalPadding: Padding = Padding.empty,
    val spacing: Int = 0,
    val dropdown: LabelTheme? = null,
    val quantityDropdown: LabelTheme? = null,
    val subscriptionsQuantityDropdown: LabelTheme? = null,
    val subscriptionDropdown: LabelTheme? = null,
    val checkoutButton: CheckoutButtonTheme? = null,
    val disclaimerSubscribe: LabelTheme? = null,
    val disclaimerOneTime: LabelTheme? = null,
    val dividerText: LabelTheme? = null,
    val dividerTint: String = "#E9E9E9"
)
