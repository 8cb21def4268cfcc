/*
 * Declares a vertical-layout spacer item whose only setting is an optional background color.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name VSpacer; a missing color field decodes as null.
 */
@Serializable
@SerialName("VSpacer")
data class VSpacer(
    val spacerBackgroundColor: ColorConfig? = null
) : VLayoutItemAttributes()
