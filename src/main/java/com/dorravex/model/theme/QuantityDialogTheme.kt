/*
 * Holds optional label themes for a quantity dialog's title, cancel and done labels, and any key
 * missing from the input decodes to null.
 */
package com.dorravex.model.theme

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuantityDialogTheme(
    @SerialName("title") val title: LabelTheme? = null,
    @SerialName("cancel") val cancel: LabelTheme? = null,
    @SerialName("done") val done: LabelTheme? = null,
)
