/*
 * Serializable QR code settings; a missing border key falls back to BorderStyle.Companion.empty.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.BorderStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QrCode(
    @SerialName("border")
    val border: BorderStyle = BorderStyle.Companion.empty,
)
