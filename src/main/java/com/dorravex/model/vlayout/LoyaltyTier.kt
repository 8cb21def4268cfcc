/*
 * Holds serializable styling for one loyalty tier: button label, image, link and paddings.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Missing padding keys decode to Padding.empty, while an explicit JSON null stays null.
 */
@Serializable
data class LoyaltyTier(
    val button: LabelTheme? = null,
    val buttonPadding: Padding? = Padding.empty,
    val image: ImageTheme? = null,
    val link: LinkConfig? = null,
    val padding: Padding? = Padding.empty
)
