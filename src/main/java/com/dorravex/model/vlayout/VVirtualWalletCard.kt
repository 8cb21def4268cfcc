/*
 * Holds the optional display settings for a wallet card layout item: label, background colour,
 * paddings, image and QR code, each null when missing from decoded input.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name fixes the name kotlinx.serialization records for this type, so
 * renaming the Kotlin class leaves the encoded form unchanged.
 */
@Serializable
@SerialName("VVirtualWalletCard")
data class VVirtualWalletCard(
    @SerialName("addToWalletLabel")
    val addToWalletLabel: LabelTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("buttonPaddingStyle")
    val buttonPaddingStyle: Padding? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("paddingStyle")
    val paddingStyle: Padding? = null,
    @SerialName("qrCode")
    val qrCode: QrCode? = null,
) : VLayoutItemAttributes()
