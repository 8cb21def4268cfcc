package app.pdp

import app.category.worker.VImageCarouselImageConfig
import app.filter.paging.PagesResult
import app.network2.VennApiClient
import app.network2.unwrapNullable
import app.product2.ConfigRepository
import app.productbundle.ProductBundleState
import bookmarks.BookmarkRepository
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.Category
import com.dorravex.model.api.ProductBundleResponse
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VImageCarousel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow

/*
 * The forms in which the product page's loaders (this package) call the page's state, its modules
 * and its services.
 */

/** A state or signal flow as a loader collects it. */
internal fun <T> Flow<T>.observe(): Flow<T> = this

/** Emits at once and again on each bookmark change, so recommendation rows recompute their bookmark flags. */
internal fun bookmarkChanges(bookmarks: BookmarkRepository): Flow<Unit> =
    bookmarks.repository.bookmarksRelay.asFlow().map { }.onStart { emit(Unit) }

/** A module's key (its uuid). */
val ProductRecommendationTypes.id: String get() = uuid

suspend fun ConfigRepository.getViewedProducts(): List<Product> = getRecentlyViewedProducts()

/** The product's bundle, fetched once; null when it has none. */
fun VennApiClient.observeProduct(productId: String): Flow<ProductBundleResponse?> =
    flow { emit(api.getProductBundle(productId).unwrapNullable()) }

fun PdpState.copy(bundleState: ProductBundleState?): PdpState = copy(productBundle = bundleState)

/** The sticky call-to-action's animation steps (the theme's animated buttons for the state). */
@Suppress("UNCHECKED_CAST")
fun PdpState.copy(ctaAnimatedState: List<Any?>?): PdpState =
    copy(animatedStickyCTAState = ctaAnimatedState as List<TextReveal?>?)

/** A link that opens a screen (action) on an item (a product id). */
fun LinkConfig(action: String, screen: String): LinkConfig = LinkConfig(type = action, payload = screen)

fun ImageCarouselImageConfig(imageWidth: Int, linkConfig: LinkConfig, imageUrl: String, config: VImageCarousel) =
    VImageCarouselImageConfig(imageWidth, linkConfig, imageUrl, config)

/**
 * A category module's products: the category's loaded products other than the page's own, as
 * product states, stored under the module in the page state. Returns them.
 */
fun ProductRecommendationTypes.recommendedProducts(
    viewModel: ModularProductViewModel,
    category: Category,
    categoryId: String,
    pages: PagesResult,
    state: PdpState,
): List<ProductState> {
    val products = pages.items.filter { it.id != state.productState?.id }
    val states = viewModel.mapToProductStates(products)
    viewModel.pdpState.update { it.copy(recommendedListState = it.recommendedListState + (this to states)) }
    return states
}

/** The shop-the-look products as product states, with their bookmark flags as they are now. */
fun ProductRecommendationTypes.Companion.shopTheLookProducts(
    viewModel: ModularProductViewModel,
    products: List<Product>,
    state: PdpState,
): List<ProductState> = viewModel.mapToProductStates(products)

/** Stores the shop-the-look row under its module in the page state. */
fun ProductRecommendationTypes.Companion.updateShopTheLook(
    viewModel: ModularProductViewModel,
    products: List<ProductState>,
    module: ProductRecommendationTypes,
) = viewModel.pdpState.update { it.copy(recommendedListState = it.recommendedListState + (module to products)) }
