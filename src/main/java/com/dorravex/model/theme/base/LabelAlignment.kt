/*
 * Label alignment whose serialized name matches its lowercase textValue.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LabelAlignment (val textValue:String) {
    @SerialName("start")
    Start("start"),
    @SerialName("end")
    End("end"),
    @SerialName("center")
    Center("center");

    /**
     * Prefers the given alignment, keeping this one when it is null.
     */
    fun override(overrides: LabelAlignment?): LabelAlignment = overrides ?: this
}
