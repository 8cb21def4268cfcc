/*
 * Holds the optional theme settings for a product listing screen, decoded with
 * kotlinx.serialization. Every property defaults to null, so a missing key decodes as null. Three
 * properties read differently named JSON keys through SerialName. One helper builds a text-style
 * button carousel from a label theme.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.config.ButtonCarouselCollectionStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductListTheme(
    val cellTags: List<ProductCellTagConfigV2>? = null,
    val navigationBar: ProductListThemeNavigationBar? = null,
    @SerialName("grid")
    val gridTheme: ProductListThemeGrid? = null,
    @SerialName("list")
    val listTheme: ProductListThemeList? = null,
    val backgroundColor: String? = null,
    val buttons: ProductListButtonTheme? = null,
    @SerialName("bottomSheet")
    val bottomSheetStyle: BottomSheetStyle? = null,
    val relatedCategoryLabelStyle: LabelTheme? = null,
    val headerCarousel: VButtonCarousel? = null,
    val editorialHeader: EditorialHeaderTheme? = null,
    val customColumnSizeButtons: List<CustomColumnSizeButtonTheme>? = null,
    val emptyState: LabelTheme? = null,
) {
    /**
     * The parameter shadows the property of the same name, so callers must pass the label theme in
     * explicitly. A null argument returns null.
     */
    fun mapCategoryLabelToButtonCarousel(relatedCategoryLabelStyle: LabelTheme?): VButtonCarousel? {
        // The label theme is passed as both the fourth and fifth constructor arguments. The style
        // is TEXT, the last argument is an empty list, and every other argument is null.
        return relatedCategoryLabelStyle?.let { relatedCategoryLabel ->
            VButtonCarousel(
                null,
                null,
                ButtonCarouselCollectionStyle.TEXT,
                relatedCategoryLabel,
                relatedCategoryLabel,
                null,
                null,
                null,
                emptyList(),
            )
        }
    }
}
