/*
 * Renders one configured screen module by switching on its ModuleType and calling the composable
 * written for that type, handing each one only the slice of the wide parameter list it needs.
 * Nothing is stored between calls: data maps, product and loyalty state, formatters and caches
 * come in as arguments. User actions leave through the callback lambdas, so the caller owns every
 * state change and navigation. The VSubModule branch passes nearly the whole parameter set on to
 * SubModule. Any type without a branch is drawn as a plain text label, so it never disappears from
 * the screen without a trace.
 */
package app.basket.util

import androidx.compose.foundation.layout.g
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import app.product.cell3.ProductListener
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import pricing.CurrencyHandler
import app.loyalty.LoyaltyLoadedState
import analytics.ProductFeed
import app.media.Media3Cache
import app.ui.Typefaces
import app.ui.ComposableRenderer
import app.modules.ModuleComposable
import app.product.ui.AppUtils
import app.modules.product.BookmarksRowModule
import app.modules.product.DropdownVariationSelectorModule
import app.modules.product.LoyaltyCalculationModule
import app.modules.product.ProductGridModule
import app.modules.product.ProductTagsModule
import app.modules.product.StackImageModule
import app.modules.catalog.CategoriesCarouselModule
import app.modules.catalog.ExpandingLinkListModule
import app.modules.catalog.LoyaltyNextTierRequirementsModule
import app.modules.catalog.ProductInfoBarModule
import app.modules.catalog.RelatedProductsCarouselModule
import app.modules.catalog.SingleVariationSelectorModule
import app.modules.catalog.SubModule
import app.modules.content.CustomImageGridModule
import app.modules.content.ImageCarouselModule
import app.modules.content.LoyaltyTierImageLinksModule
import app.modules.content.ProductQuantityPickerModule
import app.modules.content.SearchBarModule
import app.modules.content.VirtualWalletCardModule
import kotlin.jvm.internal.A0
import kotlin.jvm.internal.B0
import kotlin.jvm.internal.e0
import kotlin.jvm.internal.f0
import kotlin.jvm.internal.h0
import kotlin.jvm.internal.i0
import kotlin.jvm.internal.j0
import kotlin.jvm.internal.k0
import kotlin.jvm.internal.m0
import kotlin.jvm.internal.n0
import kotlin.jvm.internal.p0
import kotlin.jvm.internal.q0
import kotlin.jvm.internal.r0
import kotlin.jvm.internal.s0
import kotlin.jvm.internal.u0
import kotlin.jvm.internal.v0
import kotlin.jvm.internal.w0
import kotlin.jvm.internal.x0
import kotlin.jvm.internal.y0

/**
 * A stateless singleton. It implements both renderer interfaces, so code that expects either one
 * can be given this same instance.
 */
object BasketUtils : ModuleComposable, ComposableRenderer {

    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)
    /**
     * A shared zero-length int array, exposed the same way as the Object array above. Both are
     * fixed at class initialisation and never reassigned.
     */
    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    // Picks the composable for the module's type; unsupported types show their type name.
    @Composable
    @JvmStatic
    fun renderModule(
        moduleConfig: ModuleConfig,
        sectionIndex: Int = 0,
        variation: ProductVariationState? = null,
        judgeMeResponse: JudgeMeResponse? = null,
        options: List<Any?> = emptyList(),
        displayOptions: Map<String, Boolean>?,
        displayOptionDisplayStrings: Map<String, String> = emptyMap(),
        imagesCarousel: Map<String, List<String>>?,
        instagramDictionary: Map<String, Any>?,
        bookmarks: Map<String, Any>?,
        blogPostDictionary: Map<String, Any>?,
        categoriesDictionary: Map<String, Any>?,
        politicalDonationLoaded: LoyaltyLoadedState? = null,
        product: ProductState? = null,
        interactionListener: ProductListener,
        typefaces: Typefaces,
        analytics: ProductFeed,
        media3Cache: Media3Cache,
        localeSharedPreferences: LocaleSharedPreferences,
        localeProvider: LocaleProvider,
        currencyHandler: CurrencyHandler,
        localFormat: PriceFormatter,
        customer: Customer?,
        onProductCardClicked: (alternativeProduct: Any?) -> Unit,
        onAddToBagClicked: (product: ProductState) -> Unit,
        onAddToWishlistClicked: (bookmarkCode: String) -> Unit,
        onSubscribeToRestockNotification: (email: String) -> Unit,
        onQuantityUpdated: (qty: Int, gatedProduct: Any?) -> Unit,
        onGalleryImageClicked: (product: ProductState, start: Int, end: Int) -> Unit,
        onOpenButtonLinkerClicked: (button: Any?) -> Unit,
        onOpenWebView: (url: String?, title: String?, supportEmail: String?, ga4: Any?) -> Unit,
        onProductNoteUpdated: (message: String?) -> Unit,
        onShareUrlClicked: () -> Unit,
        onOptionClickedAction: (option: Any?, selectValue: Boolean) -> Unit,
        goToShopPageWithoutTabBar: () -> Unit,
        onSearchBarSearch: (value: String?) -> Unit,
        onOpenCheckout: (product: ProductState) -> Unit,
        onClickInstagramPost: (post: Any?) -> Unit,
        onOpenCategory: (category: Any?) -> Unit,
        onOpenBlogPost: (blogPost: Any?) -> Unit,
        onMinusPressed: () -> Unit,
        onPlusPressed: () -> Unit,
        onBuyNowClicked: () -> Unit,
        onUnSelectedVariation: () -> Unit,
        onSelectedVariation: (selectedVariation: Any?) -> Unit
    ) {
        // The else branch makes this when exhaustive without listing every constant. A ModuleType
        // constant added later compiles without a branch here and shows the fallback label until
        // it gets one.
        when (moduleConfig.moduleType) {
            // The spacer needs nothing beyond its config: no product, no callbacks.
            ModuleType.VSpacer -> y0(moduleConfig)

            ModuleType.VTextBox -> {
                // The text box gets the product and locale provider for its content. It also gets
                // three separate callbacks (button link, wishlist, share), so it can raise any of
                // them.
                A0(
                    moduleConfig = moduleConfig,
                    product = product,
                    localeProvider = localeProvider,
                    interactionListener = interactionListener,
                    onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
                    onAddToWishlistClicked = onAddToWishlistClicked,
                    onShareUrlClicked = onShareUrlClicked,
                )
            }

            // Image-with-padding only needs the product and the link callback. The arguments are
            // positional, so their order must match the callee's signature.
            ModuleType.VImageWithPadding -> renderImageSection(
                moduleConfig,
                product,
                onOpenButtonLinkerClicked
            )

            // The price bar is the only positional branch that takes customer, currencyHandler and
            // localFormat together with the selected variation. A change to any of them gives the
            // price a new input.
            ModuleType.VProductPriceBar -> u0(
                moduleConfig,
                product,
                variation,
                customer,
                currencyHandler,
                localFormat
            )

            // sectionIndex is used only here. It defaults to 0, so a caller that omits it gives
            // every horizontal stack the index 0. The third argument is always null in this
            // branch.
            ModuleType.VHorizontalStackButton -> m0(
                moduleConfig,
                sectionIndex,
                null,
                onOpenButtonLinkerClicked
            )

            // The fixed-width button gets only the config and the link callback. Any navigation it
            // causes goes through onOpenButtonLinkerClicked.
            ModuleType.VFixedWidthButton -> j0(moduleConfig, onOpenButtonLinkerClicked)

            // The single selector reports choices in both directions. onUnSelectedVariation is
            // passed under the name unselectedVariation, so clearing a selection and picking one
            // reach the caller through different lambdas.
            ModuleType.VSingleVariationSelector -> SingleVariationSelectorModule(
                moduleConfig = moduleConfig,
                product = product,
                selectedVariation = variation,
                unselectedVariation = onUnSelectedVariation,
                onSelectedVariation = onSelectedVariation,
                onSubscribeToRestockNotification = onSubscribeToRestockNotification
            )

            // Product grid, bookmarks row, category row and recommendations all take the same
            // product-card callback set: card click, wishlist, restock subscription and quantity
            // update. A change to one of these callbacks usually has to be repeated in all four
            // branches.
            ModuleType.VProductGrid -> ProductGridModule(
                moduleConfig,
                displayOptions,
                typefaces,
                interactionListener,
                analytics,
                onProductCardClicked,
                onAddToWishlistClicked,
                onSubscribeToRestockNotification,
                onQuantityUpdated
            )

            // The categories carousel reads categoriesDictionary, which may be null. Category taps
            // are reported through onOpenCategory.
            ModuleType.VCategoriesCarousel -> CategoriesCarouselModule(
                moduleConfig,
                categoriesDictionary,
                onOpenCategory
            )

            // The double label only needs the config and the typefaces.
            ModuleType.VDoubleLabel -> i0(moduleConfig, typefaces)

            // The search bar receives two distinct actions: one to open the shop page without the
            // tab bar and one carrying the entered search value.
            ModuleType.VSearchBar -> SearchBarModule(
                moduleConfig,
                goToShopPageWithoutTabBar,
                onSearchBarSearch
            )

            // The tag list gets the product and the share callback, not the wishlist one.
            ModuleType.VProductTags -> ProductTagsModule(moduleConfig, product, onShareUrlClicked)

            ModuleType.VStackImage -> StackImageModule(moduleConfig, onOpenButtonLinkerClicked)

            // Unlike the single selector, the dropdown selector gets no variation callbacks. Its
            // only outlet is onAddToBagClicked with the product.
            ModuleType.VDropdownVariationSelector -> DropdownVariationSelectorModule(
                moduleConfig,
                product,
                onAddToBagClicked
            )

            // The countdown receives the product and the link callback.
            ModuleType.VCountdown -> h0(moduleConfig, product, onOpenButtonLinkerClicked)

            // options and displayOptionDisplayStrings default to empty, so a caller that omits
            // them gives the selector nothing to list. Each tap reports the option and a boolean
            // select flag.
            ModuleType.VOptionsSelector -> r0(
                moduleConfig,
                options,
                displayOptionDisplayStrings,
                onOptionClickedAction
            )

            // The gallery is one of three places that receive media3Cache, alongside the video
            // player and SubModule. It also reports image taps with the product and a start/end
            // pair.
            ModuleType.VGallery -> k0(
                moduleConfig,
                product,
                variation,
                interactionListener,
                onGalleryImageClicked,
                media3Cache,
                onAddToWishlistClicked,
                onOpenButtonLinkerClicked,
            )

            // The custom image grid reads instagramDictionary, which may be null. It can raise
            // both a generic link callback and a post-specific callback.
            ModuleType.VCustomImageGrid -> CustomImageGridModule(
                moduleConfig,
                instagramDictionary,
                onOpenButtonLinkerClicked,
                onClickInstagramPost
            )

            // The argument order differs from the other card renderers: analytics comes first,
            // then moduleConfig. Because these are positional, swapping any two of the same type
            // would compile but bind them to the wrong callee parameters.
            ModuleType.VProductRecommendations -> renderProductRecommendations(
                analytics,
                moduleConfig,
                typefaces,
                interactionListener,
                displayOptions,
                onProductCardClicked,
                onAddToWishlistClicked,
                onAddToBagClicked,
                onSubscribeToRestockNotification,
                onQuantityUpdated
            )

            // Named arguments pin each binding. localFormat goes in as localPriceFormatter, so
            // renaming on either side only needs this line adjusted.
            ModuleType.VProductInfoBar -> ProductInfoBarModule(
                moduleConfig = moduleConfig,
                product = product,
                currencyHandler = currencyHandler,
                localPriceFormatter = localFormat,
                variation = variation,
                customer = customer,
                interactionListener = interactionListener,
                onAddToWishlistClicked = onAddToWishlistClicked,
                onShareUrlClicked = onShareUrlClicked
            )

            // The delivery date module is driven by its config alone.
            ModuleType.VDeliveryDateInfo -> DeliveryDateModule(moduleConfig)

            // judgeMeResponse defaults to null. When the caller has not loaded reviews, the review
            // cards receive null and must handle it themselves.
            ModuleType.VReviewCards -> x0(moduleConfig, judgeMeResponse)

            ModuleType.VRelatedProductsCarousel -> {
                // The related-products carousel reports only card clicks. It gets no wishlist or
                // bag callbacks.
                RelatedProductsCarouselModule(
                    moduleConfig = moduleConfig,
                    product = product,
                    onProductCardClicked = onProductCardClicked
                )
            }

            ModuleType.VExpandingLinkList -> {
                // The expanding link list can either follow a button link or ask the caller to
                // open a web view with url, title, support email and a fourth value.
                ExpandingLinkListModule(
                    moduleConfig,
                    onOpenButtonLinkerClicked,
                    onOpenWebView
                )
            }

            // Product note edits come back through onProductNoteUpdated with a nullable message.
            ModuleType.VProductNote -> AppUtils.ProductNoteModule(moduleConfig, product, onProductNoteUpdated)
            // The image carousel and the product photo grid read the same imagesCarousel map.
            ModuleType.VImageCarousel -> ImageCarouselModule(
                moduleConfig,
                imagesCarousel,
                onOpenButtonLinkerClicked
            )

            // The sliding button bar routes every tap through the link callback.
            ModuleType.VSlidingButtonBar -> renderSlidingButtonBar(
                moduleConfig,
                onOpenButtonLinkerClicked
            )
            ModuleType.VProductPhotoGrid -> {
                // Photo grid taps use the same gallery callback as VGallery, so the caller handles
                // both with the same product/start/end signature.
                s0(
                    moduleConfig = moduleConfig,
                    product = product,
                    imagesCarousel = imagesCarousel,
                    onGalleryImageClicked = onGalleryImageClicked
                )
            }

            ModuleType.VBlogPostCarousel -> {
                // Blog post carousel data comes from blogPostDictionary, and taps come back
                // through onOpenBlogPost.
                e0(moduleConfig, blogPostDictionary, onOpenBlogPost)
            }

            ModuleType.VRelatedProductsSelector -> {
                // The related-products selector gets no callback at all, only the config and
                // product.
                w0(moduleConfig, product)
            }

            ModuleType.VProductTagCarousel -> {
                // The tag carousel, like the selector above, receives no callback.
                v0(moduleConfig, product)
            }

            ModuleType.VSubscriptionSelector -> {
                // The subscription selector is the only branch wired to onOpenCheckout, which it
                // calls with the product.
                AppUtils.SubscriptionSelectorModule(moduleConfig, product, variation, onOpenCheckout)
            }

            ModuleType.VRelatedProductsGrid -> {
                AppUtils.RelatedProductsGridModule(moduleConfig, product, onProductCardClicked)
            }

            // The video player reuses media3Cache and can follow a button link.
            ModuleType.VVideoPlayer -> B0(moduleConfig, product, media3Cache, onOpenButtonLinkerClicked)

            ModuleType.VBookmarksRow -> {
                BookmarksRowModule(
                    moduleConfig = moduleConfig,
                    bookmarksDictionary = bookmarks,
                    typefaces = typefaces,
                    interactionListener = interactionListener,
                    analytics = analytics,
                    onProductCardClicked = onProductCardClicked,
                    onAddToWishlistClicked = onAddToWishlistClicked,
                    onSubscribeToRestockNotification = onSubscribeToRestockNotification,
                    onQuantityUpdated = onQuantityUpdated
                )
            }

            // Every loyalty display branch that needs account data takes politicalDonationLoaded.
            // It defaults to null, so those modules must handle a null value when the caller has
            // none.
            ModuleType.VLoyaltyNextTierRequirements -> {
                LoyaltyNextTierRequirementsModule(
                    moduleConfig, typefaces,
                    politicalDonationLoaded, onOpenButtonLinkerClicked
                )
            }

            ModuleType.VCategoryGrid -> {
                AppUtils.CategoryGridModule(moduleConfig, categoriesDictionary, onOpenCategory)
            }

            // onOpenWebView is passed by name after positional arguments. This binds it regardless
            // of the parameters in between.
            ModuleType.VLoyaltyRewardsCarousel -> {
                q0(moduleConfig, politicalDonationLoaded, onOpenWebView = onOpenWebView)
            }

            ModuleType.VLoyaltyCalculation -> {
                LoyaltyCalculationModule(moduleConfig, product)
            }

            // The points calculator needs only config and typefaces, not the loyalty state.
            ModuleType.VLoyaltyPointsCalculator -> {
                AppUtils.LoyaltyPointsCalculatorModule(moduleConfig, typefaces)
            }

            ModuleType.VCategoryRow -> {
                // The category row combines category data with the full product-card callback set,
                // plus onOpenCategory for the category itself.
                f0(
                    moduleConfig = moduleConfig,
                    typefaces = typefaces,
                    categoriesDictionary = categoriesDictionary,
                    interactionListener = interactionListener,
                    analytics = analytics,
                    onProductCardClicked = onProductCardClicked,
                    onAddToWishlistClicked = onAddToWishlistClicked,
                    onSubscribeToRestockNotification = onSubscribeToRestockNotification,
                    onOpenCategory = onOpenCategory,
                    onQuantityUpdated = onQuantityUpdated
                )
            }

            // The points summary is one of three branches that take localeProvider, alongside the
            // text box and SubModule.
            ModuleType.VLoyaltyPointsSummary -> p0(
                moduleConfig,
                politicalDonationLoaded,
                localeProvider,
                typefaces,
                onOpenWebView
            )

            ModuleType.VLoyaltyTierTitle -> {
                renderLoyaltyTierTitle(moduleConfig, politicalDonationLoaded)
            }

            // The virtual wallet card takes the loyalty state and the link callback.
            ModuleType.VVirtualWalletCard -> VirtualWalletCardModule(moduleConfig, politicalDonationLoaded, onOpenButtonLinkerClicked)

            // The quantity picker separates minus, plus, buy-now and add-to-bag actions. The
            // caller keeps the count and must update it when the minus or plus callback fires.
            ModuleType.VProductQuantityPicker -> ProductQuantityPickerModule(
                moduleConfig,
                product,
                onMinusPressed,
                onPlusPressed,
                onBuyNowClicked,
                onAddToBagClicked,
                onOpenButtonLinkerClicked
            )

            ModuleType.VLoyaltyBarcodeCard -> {
                // The barcode card is driven by the loyalty state alone.
                n0(moduleConfig, politicalDonationLoaded)
            }

            ModuleType.VLoyaltyTierImageLinks -> LoyaltyTierImageLinksModule(moduleConfig, politicalDonationLoaded, onOpenButtonLinkerClicked)

            // This branch and SubModule are the only consumers of localeSharedPreferences.
            ModuleType.VExpandingTextView -> AppUtils.ExpandingTextViewModule(
                moduleConfig = moduleConfig,
                product = product,
                localeSharedPreferences = localeSharedPreferences,
                onOpenButtonLinkerClicked = onOpenButtonLinkerClicked
            )

            ModuleType.VSubModule -> {
                // SubModule receives every parameter except sectionIndex and
                // politicalDonationLoaded. A parameter added to renderModule reaches it only if it
                // is also added to this call.
                SubModule(
                    moduleConfig = moduleConfig,
                    variation = variation,
                    judgeMeResponse = judgeMeResponse,
                    options = options,
                    displayOptions = displayOptions,
                    displayOptionDisplayStrings = displayOptionDisplayStrings,
                    imagesCarousel = imagesCarousel,
                    instagramDictionary = instagramDictionary,
                    bookmarks = bookmarks,
                    blogPostDictionary = blogPostDictionary,
                    categoriesDictionary = categoriesDictionary,
                    product = product,
                    interactionListener = interactionListener,
                    typefaces = typefaces,
                    analytics = analytics,
                    media3Cache = media3Cache,
                    localeSharedPreferences = localeSharedPreferences,
                    localeProvider = localeProvider,
                    currencyHandler = currencyHandler,
                    localFormat = localFormat,
                    customer = customer,
                    onProductCardClicked = onProductCardClicked,
                    onAddToBagClicked = onAddToBagClicked,
                    onAddToWishlistClicked = onAddToWishlistClicked,
                    onSubscribeToRestockNotification = onSubscribeToRestockNotification,
                    onQuantityUpdated = onQuantityUpdated,
                    onGalleryImageClicked = onGalleryImageClicked,
                    onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
                    onOpenWebView = onOpenWebView,
                    onProductNoteUpdated = onProductNoteUpdated,
                    onShareUrlClicked = onShareUrlClicked,
                    onOptionClickedAction = onOptionClickedAction,
                    goToShopPageWithoutTabBar = goToShopPageWithoutTabBar,
                    onSearchBarSearch = onSearchBarSearch,
                    onOpenCheckout = onOpenCheckout,
                    onClickInstagramPost = onClickInstagramPost,
                    onOpenCategory = onOpenCategory,
                    onOpenBlogPost = onOpenBlogPost,
                    onMinusPressed = onMinusPressed,
                    onPlusPressed = onPlusPressed,
                    onBuyNowClicked = onBuyNowClicked,
                    onUnSelectedVariation = onUnSelectedVariation,
                    onSelectedVariation = onSelectedVariation
                )
            }

            else -> {
                // The fallback label shows the enum constant's name at 32sp, inside a 160.dp
                // modifier. A missing branch therefore shows up visibly rather than as an empty
                // gap.
                Text(
                    text = moduleConfig.moduleType.name,
                    modifier = Modifier.g(160.dp),
                    fontSize = 32.sp
                )
            }
        }
    }
}
