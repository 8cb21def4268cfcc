package app.category.worker

import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VImageCarousel

/**
 * Carries every field needed to render one image cell of a carousel.
 */
data class VImageCarouselImageConfig(
    val imageWidth: Int,
    val link: LinkConfig,
    val imageUrl: String,
    val attributes: VImageCarousel,
    val isSelected: Boolean = false,
)
