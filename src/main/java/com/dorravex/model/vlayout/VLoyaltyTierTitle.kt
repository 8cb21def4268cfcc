/*
 * Carries optional styling for one layout item (a background color, padding and three label
 * themes) as a serializable subtype of VLayoutItemAttributes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes. The class-level serial name
 * is the type name kotlinx.serialization uses for this subtype in polymorphic decoding.
 */
@Serializable
@SerialName("VLoyaltyTierTitle")
data class VLoyaltyTierTitle(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("paddingStyle")
    val paddingStyle: Padding? = null,
    @SerialName("tierLabel")
    val tierLabel: LabelTheme? = null,
    @SerialName("tierValueLabel")
    val tierValueLabel: LabelTheme? = null,
    @SerialName("welcomeLabel")
    val welcomeLabel: LabelTheme? = null,
) : VLayoutItemAttributes()
