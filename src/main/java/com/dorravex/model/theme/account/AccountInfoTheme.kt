/*
 * Serializable theme for an account-info block, holding padding, three nullable on/off flags, and
 * a label style each for name, email and address.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing, and each SerialName repeats its property name.
 */
@Serializable
data class AccountInfoTheme(
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("isNameEnabled")
    val isNameEnabled: Boolean? = null,
    @SerialName("isEmailEnabled")
    val isEmailEnabled: Boolean? = null,
    @SerialName("isAddressEnabled")
    val isAddressEnabled: Boolean? = null,
    @SerialName("name")
    val name: LabelTheme? = null,
    @SerialName("email")
    val email: LabelTheme? = null,
    @SerialName("address")
    val address: LabelTheme? = null,
)
