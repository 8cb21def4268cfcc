/*
 * Serializable set of checkbox kinds that the basket theme and status models refer to.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding matches the camel-case SerialName strings, not the Kotlin constant names.
 */
@Serializable
enum class CheckBoxType {
    @SerialName("emailMarketing")
    EmailMarketing,

    @SerialName("signUpLoyalty")
    SignUpLoyalty,

    @SerialName("termsAndConditions")
    TermsAndConditions
}
