/*
 * Lists ten font variants, each decoded from a camel-case JSON name; under default Json settings
 * an unrecognised name makes decoding fail.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FontType {
    @SerialName("regular")
    Regular,
    @SerialName("bold")
    Bold,
    @SerialName("italic")
    Italic,
    @SerialName("medium")
    Medium,
    @SerialName("light")
    Light,
    /**
     * The secondary entries repeat the five primary styles, with serial names carrying a secondary
     * prefix.
     */
    @SerialName("secondaryRegular")
    SecondaryRegular,
    @SerialName("secondaryBold")
    SecondaryBold,
    @SerialName("secondaryItalic")
    SecondaryItalic,
    @SerialName("secondaryMedium")
    SecondaryMedium,
    @SerialName("secondaryLight")
    SecondaryLight,
}
