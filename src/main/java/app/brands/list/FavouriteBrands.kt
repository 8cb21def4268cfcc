/*
 * A favourite-brands list row holding the brands to show and an optional theme.
 */
package app.brands.list

import app.brands.data.BrandData
import com.dorravex.model.theme.brands.FavouriteBrandsTheme

data class FavouriteBrands(
    val brands: List<BrandData>,
    val style: FavouriteBrandsTheme?
) : BrandsListItem()
