/*
 * Serializable enum that kotlinx.serialization writes and reads using each constant's SerialName
 * string rather than its Kotlin name.
 */
package com.dorravex.model.theme.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SettingsLayout {
    @SerialName("country")
    Country,

    @SerialName("language")
    Language,

    @SerialName("currency")
    Currency,

    @SerialName("location")
    Location,

    @SerialName("image")
    Image,

    /**
     * Its serial name is camelCase cloneStore, while every other constant uses a single lowercase
     * word.
     */
    @SerialName("cloneStore")
    CloneStore;
}
