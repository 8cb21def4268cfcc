/*
 * A featured-brand list row holding its title, an optional theme, the brand data and the typefaces
 * for its label.
 */
package app.brands.list

import app.brands.data.FeaturedBrandData
import app.navigation.Typefaces
import com.dorravex.model.theme.brands.FeaturedBrandTheme

data class FeaturedBrand(
    val title: String,
    val style: FeaturedBrandTheme?,
    val data: FeaturedBrandData,
    val typefaces: Typefaces
) : BrandsListItem()
