/*
 * Serializable button style extending BaseStyleButton; background color and link default to null
 * when absent from input.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

@Serializable
data class VFixedWidthButton(
    val backgroundColor: ColorConfig? = null,
    val link: LinkConfig? = null,
) : BaseStyleButton()
