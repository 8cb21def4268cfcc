/*
 * Renders one homepage module. ModuleItem casts the module to ModuleConfig, switches on its
 * moduleType and, for each type it draws, takes the module's list out of the matching data map
 * through forModule. Each list goes through filterIsInstance, so entries of another type are
 * dropped, and a list with nothing usable draws as if no data had arrived. Image heights come from
 * moduleHeight, and every product-card type passes its list to ProductRow, which owns the card
 * layout. Taps never act here: each is passed up to the caller's callbacks as a LinkConfig or a
 * ProductState.
 */
package modules

import analytics.Analytics
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.worker.ImageCarouselImageConfig
import app.pdp.ProductRecommendationTypes
import app.product.cell3.ProductListener
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import app.ui.compose.UrlImage
import colors.parseColor
import com.dorravex.model.api.Category
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VImageWithPadding
import com.dorravex.model.vlayout.VSpacer
import com.dorravex.model.vlayout.VTextBox
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import common.Typefaces
import pricing.CurrencyHandler

/**
 * One homepage module, drawn from its config and the data the homepage loaded for it (each map is
 * keyed by the module's uuid, the product lists by its recommendation request): image carousels,
 * custom image grids, category carousels and grids, product rows (recommendations, grids, category
 * rows, bookmarks), blog post carousels, text boxes, single images and spacers. A module whose data
 * has not arrived yet takes no room; other module types draw nothing on the homepage.
 *
 * Taps go back through the callbacks: an image, grid image, category, blog post or button opens its
 * link, and a product card reports the product to [onProductClicked], [onFavouriteClicked] and
 * [onAddToBasketClicked].
 */
@Composable
fun ModuleItem(
    module: Any?,
    sectionIndex: Int,
    variation: ProductVariationState?,
    reviews: Any?,
    options: List<Any?>?,
    imageCarouselConfigs: Map<*, *>?,
    displayOptionDisplayStrings: Map<String, String>?,
    customImageGridList: Map<*, *>?,
    categoryList: Map<*, *>?,
    recommendedListState: Map<*, *>?,
    blogPostList: Map<*, *>?,
    bookmarksList: Map<*, *>?,
    loyaltyState: Any?,
    product: ProductState?,
    interactionListener: ProductListener,
    typefaces: Typefaces,
    analytics: Analytics,
    media3Cache: CacheDataSource.Factory,
    localeSharedPreferences: LocaleSharedPreferences,
    localeProvider: LocaleProvider,
    currencyHandler: CurrencyHandler,
    localFormat: PriceFormatter,
    customer: Customer?,
    onImageLinkClicked: (LinkConfig?) -> Unit,
    onGridImageClicked: (LinkConfig?) -> Unit,
    onCategoryClicked: (LinkConfig?) -> Unit,
    onBlogPostClicked: (LinkConfig?) -> Unit,
    onShowVariations: () -> Unit,
    onProductClicked: (ProductState) -> Unit,
    onButtonClicked: (LinkConfig?) -> Unit,
    onFavouriteClicked: (ProductState) -> Unit,
    onShareClicked: () -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onBuyNowClicked: () -> Unit,
    onRemoveClicked: (ProductState) -> Unit,
    onSearchLinkClicked: (LinkConfig?) -> Unit,
    onVideoLinkClicked: (LinkConfig?) -> Unit,
    onLoyaltyLinkClicked: (LinkConfig?) -> Unit,
    onWebLinkClicked: (LinkConfig?) -> Unit,
    onCountdownLinkClicked: (LinkConfig?) -> Unit,
    onMinusPressed: () -> Unit,
    onPlusPressed: () -> Unit,
    onUnselectedVariation: () -> Unit,
    onSearchOpened: () -> Unit,
    onDismissed: () -> Unit,
) {
    // The homepage state holds its modules star-projected; each item is a module config.
    val config = module as ModuleConfig
    // The uuid keys every data lookup through forModule, so a module whose uuid is in no map gets
    // an empty list.
    val uuid = config.uuid
    // Module types not listed below fall to the else branch and emit nothing, so they take no room
    // on the page.
    when (config.moduleType) {
        ModuleType.VImageCarousel -> {
            // An empty result (no entry, a non-list value, or no ImageCarouselImageConfig items)
            // skips the whole row.
            val images = imageCarouselConfigs.forModule(uuid).filterIsInstance<ImageCarouselImageConfig>()
            if (images.isNotEmpty()) {
                // The screen width is read only once there are images to draw, as the fallback
                // width for each one.
                val screenWidth = LocalConfiguration.current.screenWidthDp
                // Images sit side by side in one horizontally scrolling row, each at its own
                // width.
                Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                    images.forEach { image ->
                        // A width of 0 (none given) takes the screen's width instead.
                        val width = Modifier.width((if (image.imageWidth > 0) image.imageWidth else screenWidth).dp)
                        // Every image gets the module's height from moduleHeight. For example,
                        // height 100 with multiplier 1.5 gives 150dp, and a module with neither
                        // set gives 200dp.
                        UrlImage(
                            width.height(moduleHeight(config)).clickable { onImageLinkClicked(image.link) },
                            image.imageUrl
                        )
                    }
                }
            }
        }

        ModuleType.VCustomImageGrid -> {
            // There is no isNotEmpty check here, so an empty item list produces a Column with no
            // rows, which takes no height.
            val items = customImageGridList.forModule(uuid).filterIsInstance<VCustomImageGridItem>()
            // The column count falls back to 2 when the attributes are not a VCustomImageGrid or
            // xImages is null, 0 or negative.
            val columns = ((config.newAttributes as? VCustomImageGrid)?.xImages ?: 0).let { if (it > 0) it else 2 }
            Column(Modifier.fillMaxWidth()) {
                // chunked splits the items into rows of that many. For example, 5 items in 2
                // columns give rows of 2, 2 and 1.
                items.chunked(columns).forEach { row ->
                    Row(Modifier.fillMaxWidth()) {
                        // weight(1f) shares each row's width evenly among that row's images, so
                        // the single image of a short last row spans the full width.
                        row.forEach { item ->
                            UrlImage(
                                Modifier.weight(1f).height(moduleHeight(config)).clickable { onGridImageClicked(item.link) },
                                item.imageUrl
                            )
                        }
                    }
                }
            }
        }

        // Carousels and grids of categories are drawn the same way, as one horizontally scrolling
        // row of 120dp tiles.
        ModuleType.VCategoriesCarousel, ModuleType.VCategoryGrid -> {
            val categories = categoryList.forModule(uuid).filterIsInstance<Category>()
            if (categories.isNotEmpty()) {
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    categories.forEach { category ->
                        Column(
                            Modifier.width(120.dp).clickable {
                                // A category with no link of its own gets one built from its name
                                // and id, with type "category".
                                onCategoryClicked(category.link ?: LinkConfig(type = "category", title = category.name, payload = category.id))
                            }
                        ) {
                            UrlImage(Modifier.size(120.dp), category.image?.url)
                            Text(category.name, fontSize = 14.sp)
                        }
                    }
                }
            }
        }

        // These three types share ProductRow. Their list can sit under the plain uuid or under a
        // ProductRecommendationTypes key carrying that uuid, and forModule checks both.
        ModuleType.VProductRecommendations, ModuleType.VProductGrid, ModuleType.VCategoryRow -> ProductRow(
            recommendedListState.forModule(uuid).filterIsInstance<ProductState>(),
            onProductClicked, onFavouriteClicked, onAddToBasketClicked
        )

        // The bookmarked products come first, followed by the module's recommended products, in
        // one row.
        ModuleType.VBookmarksRow -> ProductRow(
            (bookmarksList.forModule(uuid) + recommendedListState.forModule(uuid)).filterIsInstance<ProductState>(),
            onProductClicked, onFavouriteClicked, onAddToBasketClicked
        )

        ModuleType.VBlogPostCarousel -> {
            val posts = blogPostList.forModule(uuid).filterIsInstance<BlogPost>()
            if (posts.isNotEmpty()) {
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    posts.forEach { post ->
                        Column(
                            Modifier.width(220.dp).clickable {
                                // A blog post's link is always built here from its title and id,
                                // with type "blog"; the post carries no link of its own.
                                onBlogPostClicked(LinkConfig(type = "blog", title = post.title, payload = post.id))
                            }
                        ) {
                            UrlImage(Modifier.fillMaxWidth().height(140.dp), post.image?.url)
                            // A post without a title shows an empty line under its image.
                            Text(post.title.orEmpty(), fontWeight = FontWeight.Bold, fontSize = 14.sp)
                        }
                    }
                }
            }
        }

        ModuleType.VTextBox -> {
            // Attributes that are not a VTextBox end this call early, drawing nothing for the
            // module.
            val box = config.newAttributes as? VTextBox ?: return
            // A null or blank background colour draws a transparent background.
            val background = box.backgroundColor?.color
            // Text is uppercased only when capitalised is exactly true. A missing size becomes
            // 14sp and a missing font colour leaves the colour unspecified. The background is
            // applied before the padding, so the colour also fills the padded area. The box
            // responds to taps only when it has a link.
            Text(
                text = box.bodyText.orEmpty().let { if (box.capitalised == true) it.uppercase() else it },
                color = box.fontColor?.color?.let { Color(it.parseColor()) } ?: Color.Unspecified,
                fontSize = (box.fontSize ?: 14).sp,
                modifier = Modifier.fillMaxWidth()
                    .background(if (background.isNullOrBlank()) Color.Transparent else Color(background.parseColor()))
                    .padding(horizontal = box.padding.dp, vertical = box.verticalPadding.dp)
                    .clickable(enabled = box.link != null) { onButtonClicked(box.link) }
            )
        }

        ModuleType.VImageWithPadding -> {
            // Attributes that are not a VImageWithPadding end this call early, drawing nothing.
            val image = config.newAttributes as? VImageWithPadding ?: return
            // The padding is applied before the height, so the module's total height is
            // moduleHeight plus the padding above and below.
            UrlImage(
                Modifier.fillMaxWidth().padding(image.padding.dp).height(moduleHeight(config))
                    .clickable(enabled = image.link != null) { onButtonClicked(image.link) },
                image.imageUrl
            )
        }

        ModuleType.VSpacer -> {
            // The colour is null when the attributes are not a VSpacer, which gives a transparent
            // spacer.
            val color = (config.newAttributes as? VSpacer)?.spacerBackgroundColor?.color
            // The spacer's height falls back to 16dp, not the 200dp that moduleHeight uses.
            Spacer(
                Modifier.fillMaxWidth().height((config.height ?: 16).dp)
                    .background(if (color.isNullOrBlank()) Color.Transparent else Color(color.parseColor()))
            )
        }

        else -> {}
    }
}

/** A row of product cards: image, brand, name and price; the heart bookmarks, the bag adds to the basket. */
@Composable
private fun ProductRow(
    products: List<ProductState>,
    onProductClicked: (ProductState) -> Unit,
    onFavouriteClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    // An empty list draws nothing, so a product module whose data has not loaded takes no room.
    if (products.isEmpty()) return
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        products.forEach { product ->
            Column(Modifier.width(160.dp).clickable { onProductClicked(product) }) {
                UrlImage(Modifier.fillMaxWidth().height(200.dp), product.imageUrl)
                Text(product.brandName, fontSize = 12.sp)
                Text(product.productName, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                // The price is shown exactly as the string currentPrice.originalPrice holds it,
                // with no formatting applied here.
                Text(product.currentPrice.originalPrice, fontSize = 14.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A tap on the heart is handled by its own clickable and calls
                    // onFavouriteClicked with this card's product.
                    Text("\u2661", Modifier.clickable { onFavouriteClicked(product) }, fontSize = 18.sp)
                    // The add-to-basket button is shown only for products that are in stock.
                    if (!product.isOutOfStock) {
                        Text("+", Modifier.clickable { onAddToBasketClicked(product) }, fontSize = 18.sp)
                    }
                }
            }
        }
    }
}

/** The module's data in [this] map: the entry under its uuid, or under a request made for it. */
private fun Map<*, *>?.forModule(uuid: String): List<*> {
    // A null map means no data has been loaded for any module, so the result is empty.
    if (this == null) return emptyList<Any>()
    // A direct uuid key wins. Otherwise the first entry whose key is a ProductRecommendationTypes
    // with the same uuid is used.
    val value = this[uuid] ?: entries.firstOrNull { (it.key as? ProductRecommendationTypes)?.uuid == uuid }?.value
    // A value that is not a List is treated the same as a missing entry.
    return value as? List<*> ?: emptyList<Any>()
}

/** The module's height in dp: its own height, else 200, times its height multiplier. */
private fun moduleHeight(config: ModuleConfig) =
    ((config.height ?: 200) * (config.heightMultiplier ?: 1.0)).dp
