/*
 * Gathers every state object, source and callback of the product screen into one object. When
 * called with a composer handle and an Int, it forwards all of them to
 * AppUtils.renderProductScreen in a fixed positional order. The constructor order mirrors that
 * argument order, so adding, removing or reordering a parameter means changing the constructor and
 * the call together. The composer comes after all the callbacks, followed by the four flag words,
 * which are passed through unchanged apart from the first.
 */
package app.pdp

import app.navigation.Tag2
import app.product.cell3.ProductListener
import app.product.ui.AppUtils
import app.product2.ButtonLinker
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import app.functional.QuadFunction
import app.functional.TriFunction
import app.image.ImageLoader
import app.ui.compose.ContentState
import app.ui.runtime.ComposerHandle
import analytics.ProductFeed
import com.dorravex.model.config.Customer
import pricing.CurrencyHandler

/**
 * Implements the two-argument function type, so an instance can be stored and called like a lambda
 * taking a ComposerHandle and an Int.
 */
class ProductScreenContent(
    val uiState: PdpState,
    val pageRepository: ContentState,
    val analytics: ButtonLinker,
    val cartRepository: Tag2,
    val wishlistRepository: ProductListener,
    val recommendationSource: ProductFeed,
    val productSource: ImageLoader,
    val bundleSource: LocaleProvider,
    val sizeSource: LocaleSharedPreferences,
    val reviewSource: CurrencyHandler,
    val sessionStore: PriceFormatter,
    val customer: Customer,
    val onAddToBag: () -> Unit,
    val onBuyNow: () -> Unit,
    val onSizeSelected: (Any?) -> Unit,
    val onWishlistClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onQuantityChange: (Any?) -> Unit,
    val onVariantSelected: (Any?) -> Unit,
    val onImageClick: (Any?) -> Unit,
    val onSelectionChange: (Any?, Any?) -> Unit,
    val scrollState: TriFunction<Any?, Any?, Any?, Unit>,
    val onNavigate: (Any?) -> Unit,
    val listState: QuadFunction<Any?, Any?, Any?, Any?, Unit>,
    val onDismiss: () -> Unit,
    val onOpenBundle: (Any?) -> Unit,
    val onBundleChange: (Any?, Any?) -> Unit,
    val onRetry: () -> Unit,
    val onFilterChange: (Any?) -> Unit,
    val onSortChange: (Any?) -> Unit,
    val onCategorySelected: (Any?) -> Unit,
    val onReviewOpen: (Any?) -> Unit,
    val onSizeGuide: (Any?) -> Unit,
    val onCloseSheet: () -> Unit,
    val onAddressChange: (Any?) -> Unit,
    val flagsA: Int, val flagsB: Int, val flagsC: Int, val flagsD: Int,
) : (ComposerHandle, Int) -> Unit {
    /**
     * Each call rebuilds the argument list from the same captured fields, so repeated invocations
     * pass identical references.
     */
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // The arguments are positional, so their order must match renderProductScreen's parameter
        // list exactly.
        AppUtils.renderProductScreen(
            uiState, pageRepository, analytics, cartRepository, wishlistRepository,
            recommendationSource, productSource, bundleSource, sizeSource, reviewSource,
            sessionStore, customer, onAddToBag, onBuyNow, onSizeSelected,
            onWishlistClick, onShareClick, onQuantityChange, onVariantSelected,
            onImageClick, onSelectionChange, scrollState, onNavigate, listState,
            onDismiss, onOpenBundle, onBundleChange, onRetry, onFilterChange,
            onSortChange, onCategorySelected, onReviewOpen, onSizeGuide,
            onCloseSheet, onAddressChange,
            composer,
            // the lowest bit of the first flag word is always set on re-invocation
            flagsA or 1, flagsB, flagsC, flagsD,
        )
    }
}
