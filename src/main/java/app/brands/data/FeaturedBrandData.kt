package app.brands.data

import com.dorravex.presentation.brands.BrandState

/** The brand behind a featured-brand banner of the brands list. */
data class FeaturedBrandData(val brand: BrandState) {
    /** The banner image: the brand's own image. */
    val imageUrl: String
        get() = brand.image
}
