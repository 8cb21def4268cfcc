/*
 * Holds optional label, text-field and navigation-bar themes plus a phone-number editing flag,
 * decoded from JSON through kotlinx.serialization.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an object missing any key still decodes. The serial names
 * fix the JSON keys apart from the property names, so renaming a property such as textFieldTheme
 * leaves its key "textField" unchanged.
 */
@Serializable
data class AccountDetailsTheme(
    @SerialName("title") val title: LabelTheme? = null,
    @SerialName("sectionTitle") val sectionTitle: LabelTheme? = null,
    @SerialName("message") val message: LabelTheme? = null,
    @SerialName("textField") val textFieldTheme: TextFieldTheme? = null,
    @SerialName("resetPassword") val resetPassword: LabelTheme? = null,
    @SerialName("textFieldLabel") val textFieldLabel: LabelTheme? = null,
    @SerialName("save") val save: LabelTheme? = null,
    @SerialName("navigationBar") val navigationBarTheme: NavigationBarTheme? = null,
    @SerialName("emailDescription") val emailDescription: LabelTheme? = null,
    @SerialName("canEditPhoneNumber") val canEditPhoneNumber: Boolean? = null,
)
