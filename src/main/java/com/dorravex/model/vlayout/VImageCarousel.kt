/*
 * Serializable settings for an image carousel layout item, where every property has a default so
 * absent keys decode to those values. The two computed paddings turn the raw padding and
 * sidePadding integers into Padding objects each time they are read.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

@Serializable
data class VImageCarousel(
    val displayPageControl: Boolean? = false,
    val scrollStyle: String = "smooth",
    val imageBackgroundColor: ColorConfig? = null,
    val animated: Boolean = false,
    val padding: Int = 0,
    val images: List<String> = emptyList(),
    val imageWidth: Int? = null,
    val links: List<LinkConfig>? = null,
    val productAttribute: String? = null,
    val imageCornerRadius: Int? = null,
    val alignment: Alignment? = null,
    val selectedBorderStyle: BorderStyle? = null,
    val imagesMetafieldKey: String? = null,
    val unselectedBorderStyle: BorderStyle? = null,
    val borderShape: BorderShape? = null,
    val sidePadding: Int = 0,
    val contentMode: String? = null
) : VLayoutItemAttributes() {
    
    /**
     * Halves padding into the second and fourth Padding arguments; integer division drops an odd
     * remainder, so padding 5 gives 2 and 2.
     */
    val imagePadding: Padding
        get() = Padding(0, padding / 2, 0, padding / 2)
        
    /**
     * Unlike imagePadding, sidePadding is not halved, so 8 gives 8 in both positions.
     */
    val modulePadding: Padding
        get() = Padding(0, sidePadding, 0, sidePadding)
}
