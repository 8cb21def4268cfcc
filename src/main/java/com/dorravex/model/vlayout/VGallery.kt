/*
 * Serializable gallery layout settings for page controls, scrolling, indicator placement and
 * optional video, extending the shared layout attributes base.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a key is missing; an explicit null still decodes to null for nullable
 * fields, such as pageControlItemWidth.
 */
@Serializable
data class VGallery(
    val aspectOverride: String? = null,
    val disablePagerOverlay: Boolean? = false,
    val galleryBackgroundColor: ColorConfig? = null,
    val pageControlItemColor: ColorConfig? = null,
    val pageControlItemCornerRadius: Float? = null,
    val pageControlItemWidth: Float? = 1.0f,
    val pageControlItemHeight: Float? = 1.0f,
    val pageControlSelectedItemColor: ColorConfig? = null,
    val showBookmarkButton: Boolean? = null,
    val altIndicator: Boolean = true,
    val useVerticalScroll: Boolean = false,
    val pageControlPadding: Padding? = null,
    val indicatorPosition: String? = null,
    val video: VVideoPlayer? = null,
    val pageControlItemSpacing: Float? = 0f
) : VLayoutItemAttributes() {

    fun isVerticaIndicator(): Boolean {
        // Exact, case-sensitive match; null or other values give false.
        return indicatorPosition == "centerEnd" || indicatorPosition == "centerStart" || indicatorPosition == "center"
    }
}
