/*
 * Holds optional footer styling read by kotlinx.serialization: two string values and two
 * LabelTheme entries.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so JSON that leaves out any of these keys still decodes, with
 * the absent ones set to null.
 */
@Serializable
data class AccountThemeFooter(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("socialIconsTint")
    val socialIconsTint: String? = null,
    @SerialName("versionNumber")
    val versionNumber: LabelTheme? = null,
    @SerialName("trademarkText")
    val trademarkText: LabelTheme? = null
)
