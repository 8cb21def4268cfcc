/*
 * Layout item attributes for a dropdown variation selector, holding an optional theme and an
 * optional link.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.AttributesConfigTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input that omits the "theme" or "link" key still decodes.
 */
@Serializable
data class VDropdownVariationSelector(
    @SerialName("theme")
    val theme: AttributesConfigTheme? = null,

    @SerialName("link")
    val link: LinkConfig? = null,
): VLayoutItemAttributes()
