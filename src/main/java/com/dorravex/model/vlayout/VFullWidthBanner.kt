/*
 * Holds the settings of a full-width banner layout item, mostly optional; padding defaults to
 * zero.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still works when any key is missing from the input.
 */
@Serializable
data class VFullWidthBanner(
    val backgroundColor: ColorConfig? = null,
    val title: String? = null,
    val capitalised: Boolean? = null,
    val fontColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val fontType: String? = null,
    val padding: Int = 0,
    val link: LinkConfig? = null,
): VLayoutItemAttributes()
