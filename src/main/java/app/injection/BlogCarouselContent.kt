/*
 * Turns untyped constructor slots into one composable item per index. The variant decides how
 * primary, secondary and extra are cast: as category style, list and selection; as favourite
 * callback, brand list and theme; or as post map entry, module config and carousel. LazyContent
 * sends variant 1 to PagerContent and every other variant to ItemContent. Every cast is unchecked,
 * so a variant paired with slots of another type fails with a ClassCastException during
 * composition. handler is passed on as the click callback in every branch.
 */
package app.injection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.vlayout.VBlogPostCarousel

/** Item content of the blog category list (0), the blog post pager (1) and the favourite brands row (2). */
@Suppress("ClassName", "UNCHECKED_CAST")
class BlogCarouselContent(
    val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val handler: (Any?) -> Unit
) {
    @Composable
    fun ItemContent(itemIndex: Int) = when (variant) {
        // secondary is indexed directly by itemIndex, so the index must be below the list size.
        // extra may be null when no category is selected.
        0 -> (primary as BottomSheetStyle).BlogCarouselItem(
            blogCategoryTags = (secondary as List<*>)[itemIndex] as BlogCategoryTags,
            selectedBlogCategory = extra as BlogCategoryTags?,
            carouselHandler = handler
        )
        else -> {
            // Any variant other than 0 draws a brand. Here primary is the favourite toggle
            // callback and handler is the brand click.
            val brand = (secondary as List<*>)[itemIndex] as FavouriteBrand
            Row {
                FavouriteBrandItem(
                    brand = brand,
                    onBrandClick = handler,
                    onFavouriteClick = primary as (Any?) -> Unit
                )
                // If the theme, its list or its cellSpacing is null, no spacer is added after the
                // brand.
                val cellSpacing = (extra as FavouriteBrandsTheme?)?.list?.cellSpacing
                if (cellSpacing != null) {
                    Spacer(Modifier.width(cellSpacing.dp))
                }
            }
        }
    }

    @Composable
    fun PagerContent(pageIndex: Int) {
        // Pages come from the value list of the map entry, indexed by pageIndex.
        val post = ((primary as Map.Entry<*, *>).value as List<*>)[pageIndex] as BlogPost
        // A missing multiplier falls back to 1.0, which leaves the height unscaled.
        val heightMultiplier = (secondary as ModuleConfig).heightMultiplier ?: 1.0
        val carousel = extra as VBlogPostCarousel
        // Each page is 90% of the screen width, so a 400dp screen gives 360dp pages.
        BlogCarousel(
            blogPost = post,
            heightMultiplier = heightMultiplier,
            itemWidth = LocalConfiguration.current.screenWidthDp.dp * 0.9f,
            titleLabelTheme = carousel.generateTitleLabelTheme(),
            descriptionLabelTheme = carousel.generateDescriptionLabelTheme(),
            carouselHandler = handler
        )
    }

    @Composable
    fun LazyContent(itemIndex: Int) = when (variant) {
        1 -> PagerContent(pageIndex = itemIndex)
        else -> ItemContent(itemIndex = itemIndex)
    }
}
