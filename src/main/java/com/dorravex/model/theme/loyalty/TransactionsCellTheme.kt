/*
 * Holds optional styling for a transactions cell, decoded with kotlinx.serialization: label themes
 * for added, subtracted and neutral points, date, id and total, per-type labels, and border and
 * padding.
 */
package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any key still decodes; typeLabels maps
 * arbitrary string keys to label themes.
 */
@Serializable
data class TransactionsCellTheme(
    @SerialName("addPointsLabel")
    val addPointsLabel: LabelTheme? = null,
    @SerialName("dateLabel")
    val dateLabel: LabelTheme? = null,
    @SerialName("idLabel")
    val idLabel: LabelTheme? = null,
    @SerialName("neutralPointsLabel")
    val neutralPointsLabel: LabelTheme? = null,
    @SerialName("subtractPointsLabel")
    val subtractPointsLabel: LabelTheme? = null,
    @SerialName("totalLabel")
    val totalLabel: LabelTheme? = null,
    @SerialName("typeLabels")
    val typeLabels: Map<String, LabelTheme>? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null,
)
