/*
 * Declares a serializable horizontal-stack button style whose properties are all optional and
 * default to null when their JSON keys are absent.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the JSON key, so renaming a Kotlin property leaves the serialized format
 * unchanged.
 */
@Serializable
data class VHorizontalStackButton(
    @SerialName("horizontalPadding")
    val horizontalPadding: Int? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("links")
    val links: List<LinkConfig>? = null,
    @SerialName("buttonPadding")
    val buttonPadding: Float? = null,
    @SerialName("selectedIndex")
    val selectedIndex: Int? = null
) : BaseStyleButton()
