/*
 * Describes how a dose card is styled, as optional label themes for its name, dosage, dose number
 * and log-dose button (plain and selected) plus a border.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes.
 */
@Serializable
data class DoseCardTheme(
    @SerialName("name")
    val name: LabelTheme? = null,
    @SerialName("border")
    val border: BorderStyle = BorderStyle.Companion.empty,
    @SerialName("dosage")
    val dosage: LabelTheme? = null,
    @SerialName("doseNumber")
    val doseNumber: LabelTheme? = null,
    @SerialName("logDoseButton")
    val logDoseButton: LabelTheme? = null,
    @SerialName("logDoseSelectedButton")
    val logDoseSelectedButton: LabelTheme? = null,
)
