package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderLineItemsDetail(
    @SerialName("etaTVLabel")
    val etaTVLabel: OrderLineLabelTheme? = null, // The ETA text view label.
    @SerialName("statusImage")
    val statusImage: ImageTheme? = null, // The status image view config.
    @SerialName("statusLabel")
    val statusLabel: LabelTheme? = null, // The status value text view label.
    @SerialName("statusTitleLabel")
    val statusTitleLabel: LabelTheme? = null, // The status text view label.
    @SerialName("shipmentLabel")
    val shipmentLabel: LabelTheme? = null, // The shipment value text view label.
    @SerialName("trackOrderButton")
    val trackOrderButton: LabelTheme? = null, // The track order button label.
    @SerialName("progressBarImage")
    val progressBarImage: ImageTheme? = null, // The progress bar image.
)
