package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Theme of a loyalty reward cell. */
@Serializable
public data class LoyaltyRewardCell(
    @SerialName("descriptionLabel")
    val descriptionLabel: LabelTheme? = null,
    @SerialName("labelPadding")
    val labelPadding: Padding = Padding.empty,
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null
)
