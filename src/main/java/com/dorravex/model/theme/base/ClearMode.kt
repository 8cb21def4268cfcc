/*
 * Lists when a clear button may show; each constant serializes by its SerialName, which matches
 * its clearMode string.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClearMode(val clearMode: String) {
    @SerialName("always")
    ALWAYS("always"),
    @SerialName("unlessEditing")
    UnlessEditing("unlessEditing"),
    @SerialName("whileEditing")
    WhileEditing("whileEditing"),
    @SerialName("never")
    Never("never")
}
