/*
 * Describes a subscription background's styling as a serializable value where every field has a
 * default, so a partial or empty serialized object still decodes into a complete theme.
 */
package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * The four optional themes default to null; the border defaults to width 2 and corner radius 4.
 */
@Serializable
data class SubscriptionBackground(
    val border: BorderStyle = BorderStyle(
        color = "#0000FF",
        width = 2,
        cornerRadius = 4
    ),
    val backgroundColor: String = "#bfe6ff",
    val separatorTheme: ListSeparatorTheme = ListSeparatorTheme(),
    val padding: Padding = Padding.empty,
    val elevation: Int = 0,
    val checkCircleTheme: CheckCircleTheme? = null,
    val quantityDropdown: LabelTheme? = null,
    val subscriptionsQuantityDropdown: LabelTheme? = null,
    val subscriptionDropdown: LabelTheme? = null
)
