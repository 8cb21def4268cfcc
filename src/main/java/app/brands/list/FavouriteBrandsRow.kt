package app.brands.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brands.data.BrandData
import app.components.ThemedLabel
import app.product2.VennConfig
import app.ui.compose.UrlImage
import app.ui.compose.themeBackground

/**
 * The brands list's favourites row: the theme's header, then the customer's bookmarked brands side
 * by side, each its logo (the theme's placeholder image when it has none) over its name; a tap on a
 * brand opens it, a tap on its heart takes it out of the favourites.
 */
@Composable
fun HomeContentLambda(
    vennConfig: VennConfig,
    brands: FavouriteBrands,
    onItemClick: (BrandData) -> Unit,
    onFavouriteIconClicked: (BrandData) -> Unit,
) {
    if (brands.brands.isEmpty()) return
    val style = brands.style
    Column(modifier = themeBackground(Modifier.fillMaxWidth(), style?.backgroundColor).padding(vertical = 8.dp)) {
        style?.header?.let { ThemedLabel(text = it.text ?: "", labelTheme = it, modifier = Modifier.padding(horizontal = 16.dp)) }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
            items(brands.brands) { brand ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.clickable { onItemClick(brand) },
                ) {
                    val size = (style?.height ?: 80).dp
                    UrlImage(Modifier.size(size), brand.image.ifBlank { style?.image?.url })
                    ThemedLabel(text = brand.name, labelTheme = style?.title)
                    androidx.compose.material.Text(
                        text = if (brand.isBookmarked) "\u2665" else "\u2661",
                        modifier = Modifier.clickable { onFavouriteIconClicked(brand) },
                    )
                }
            }
        }
    }
}
