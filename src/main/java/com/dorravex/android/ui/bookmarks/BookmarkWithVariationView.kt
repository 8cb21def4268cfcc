/*
 * A bookmark cell that inflates its own layout, styles its price and title texts from the app
 * theme once at construction, and shows one variation of a product with its price, sale, stock and
 * restock-notification state. Callers assign product and optionally selectedVariationId, then call
 * bindVariant. getProductVariant resolves the variation that binding and every click handler use.
 * The click handlers read product when they fire, so they follow the latest assignment without
 * rebinding. The one subscription made in init is kept in disposables and released in
 * onDetachedFromWindow.
 */
package com.dorravex.android.ui.bookmarks

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.basket7.BasketRepository
import domain.BookmarkRepository
import app.currency.ProductPricing
import app.di.InfoConfigRepository2
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import app.navigation.AddToBasketFeedback
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.repository.RestockNotificationsRepository
import app.restock2.RestockRepository
import app.product.ui.AppUtils as RxUtils
import com.dorravex.ui.product.card.legacy.CellViewUtils as TextStyleUtils
import app.ui4.AppNavigator
import app.navigation.Tag2
import app.util.collections.ListUtils
import app.util.ViewFinder
import app.view.inject.InjectableFrameLayout
import com.dorravex.kaiia.R
import com.dorravex.model.api.RestockNotificationRecord
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.theme.basket.DorsaTorThemeConfig
import com.dorravex.ui.basket.ProductVariationButton
import com.dorravex.ui.product.card.legacy.BookmarkView
import injection.ViewUtils
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import pricing.CurrencyHandler
import wishlist.WishlistRepository

/**
 * attrs is passed to the superclass and is also used at construction to build this view's
 * FrameLayout layout params.
 */
class BookmarkWithVariationView(
    context: Context,
    attrs: AttributeSet?,
) : InjectableFrameLayout(context, attrs, 0, 0, 4) {

    /**
     * The injected fields vennConfig, typefaces and bookmarkRepository are read inside init, so
     * they must already be set when init runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var bookmarkRepository: BookmarkRepository

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var restockNotificationsRepository: RestockNotificationsRepository

    /**
     * Formats both the displayed price and the original price, each time with null as the first
     * argument.
     */
    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var typefaces: Tag2

    @Inject
    lateinit var currencyHandler: CurrencyHandler

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketFeedback

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    /**
     * Holds the bookmarks subscription from init until the view is detached.
     */
    private val disposables = DisposableBag()

    /**
     * Read by bindVariant and all click handlers; while it is null, bindVariant and every click
     * handler do nothing.
     */
    var product: Product? = null

    /**
     * Preferred variation id; when no variation matches it, getProductVariant falls back to the
     * first in-stock variation, then to the first listed one.
     */
    var selectedVariationId: String? = null

    lateinit var clickableLayout: ConstraintLayout
    /**
     * Nullable unlike its siblings, so every use goes through a safe call.
     */
    var notifyMeTextView: TextView? = null
    lateinit var originalPriceTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var discountAmountTextView: TextView
    lateinit var bookmarkView: BookmarkView
    lateinit var imageView: ImageView
    lateinit var salePriceTextView: TextView
    lateinit var priceTextView: TextView
    var productVariationButton: ProductVariationButton? = null

    // Assigned from the layout
    private lateinit var notifyMeProgressBar: ProgressBar

    init {
        // Inflating against this view without attaching gives the child layout params from its XML
        // root; addView then makes it the only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_bookmark_with_variation, this, false)
        addView(view)

        // Looks up a child of the inflated layout and fails when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewFinder.findChildViewById<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        requireView<TextView>(R.id.addToBagButton).setOnClickListener { onAddToBagClicked() }
        val foundBookmarkView = requireView<BookmarkView>(R.id.bookmarkView)
        // The barrier and divider are looked up only so that their absence fails early; the
        // results are not kept.
        requireView<Barrier>(R.id.bottomBarrier)
        // The cast requires the layout root to be a ConstraintLayout, otherwise construction
        // throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        val foundDiscountAmountTextView = requireView<TextView>(R.id.discountAmountTextView)
        requireView<View>(R.id.dividerView)
        val foundImageView = requireView<ImageView>(R.id.imageView)
        notifyMeProgressBar = requireView<ProgressBar>(R.id.notifyMeProgressBar)
        val foundNotifyMeTextView = requireView<TextView>(R.id.notifyMeTextView)
        val foundOriginalPriceTextView = requireView<TextView>(R.id.originalPriceTextView)
        val foundPriceTextView = requireView<TextView>(R.id.priceTextView)
        val foundProductVariationButton = requireView<ProductVariationButton>(R.id.productVariationButton)
        val foundSalePriceTextView = requireView<TextView>(R.id.salePriceTextView)
        val foundSubtitleTextView = requireView<TextView>(R.id.subtitleTextView)

        clickableLayout = rootLayout
        notifyMeTextView = foundNotifyMeTextView
        originalPriceTextView = foundOriginalPriceTextView
        subtitleTextView = foundSubtitleTextView
        discountAmountTextView = foundDiscountAmountTextView
        bookmarkView = foundBookmarkView
        imageView = foundImageView
        salePriceTextView = foundSalePriceTextView
        priceTextView = foundPriceTextView
        productVariationButton = foundProductVariationButton

        rootView.layoutParams = FrameLayout.LayoutParams(context, attrs)

        // A non-null dorsaTorTheme takes precedence; only without it are the basketCell* fields
        // below applied.
        if (((vennConfig as InfoConfigRepository2).getTheme2())?.dorsaTorTheme != null) {
            (((vennConfig as InfoConfigRepository2).getTheme2())?.dorsaTorTheme)?.let {
                setupWithNewTheme(it)
            }
        } else {
            // Cell prices
            ((vennConfig as InfoConfigRepository2).getTheme2())?.basketCellPriceFontType
                ?.let { fontType ->
                    val typeface = typefaces.getTypefaceByName(fontType)
                    // A name that yields no typeface leaves all three price views on their current
                    // typeface.
                    if (typeface != null) {
                        priceTextView.typeface = typeface
                        originalPriceTextView.typeface = typeface
                        discountAmountTextView.typeface = typeface
                    }
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.basketCellPriceFontSize
                ?.let { fontSize ->
                    priceTextView.textSize = fontSize.toInt().toFloat()
                    // The size goes through toInt() and then toFloat(), so all three views get the
                    // same whole-number size, in sp, the unit TextView's float textSize setter
                    // uses.
                    originalPriceTextView.textSize = fontSize.toInt().toFloat()
                    discountAmountTextView.textSize = fontSize.toInt().toFloat()
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.basketCellPriceFontColor
                ?.color?.let { color ->
                    val priceColor = p_2.i1(color)
                    priceTextView.setTextColor(priceColor)
                    originalPriceTextView.setTextColor(priceColor)
                    discountAmountTextView.setTextColor(priceColor)
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.saleColor?.color?.let {
                // Runs after the price colour block, so when saleColor is set it overrides that
                // colour on the original and discount views; priceTextView keeps the price colour.
                originalPriceTextView.setTextColor(p_2.i1(it)) // On Sale Color
                discountAmountTextView.setTextColor(p_2.i1(it))
            }

            // Cell product title
            ((vennConfig as InfoConfigRepository2).getTheme2())?.basketCellProductTitleFontType
                ?.let { fontType ->
                    val typeface = typefaces.getTypefaceByName(fontType)
                    if (typeface != null) {
                        subtitleTextView.typeface = typeface
                    }
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.basketCellProductTitleFontSize
                ?.let { fontSize ->
                    subtitleTextView.textSize = fontSize.toInt().toFloat()
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.basketCellProductTitleFontColor
                ?.color?.let { color ->
                    subtitleTextView.setTextColor(p_2.i1(color))
                }

            // Capitalisation is set only on this legacy path; setupWithNewTheme never touches
            // isAllCaps.
            subtitleTextView.isAllCaps =
                (vennConfig as InfoConfigRepository2).getTheme2().basketCellCapitalizeProductTitle
        }

        // Tapping the cell opens the product at the resolved variation; with no product or no
        // variation nothing happens.
        clickableLayout.setOnClickListener {
            product?.let { product ->

                val productVariant = getProductVariant() ?: return@let

                router.showProduct(product = product, initialVariationId = productVariant.variationId)
            }
        }

        notifyMeTextView?.setOnClickListener {
            product?.let { onNotifyMeClicked() }
        }

        // Scales the image view inside the cell by the configured heightMultiplier.
        ViewUtils.applyHeightMultiplier(clickableLayout, R.id.imageView, (vennConfig as InfoConfigRepository2).getInfoConfig().heightMultiplier)

        // strike through
        TextStyleUtils.strikeThrough(originalPriceTextView)

        // Subscribes to bookmarksRelay on the main thread with empty handlers; the subscription
        // lives in disposables until detach.
        disposables.add(
            RxUtils.observeOnMainThread((bookmarkRepository as WishlistRepository).bookmarksRelay)
                .subscribe(
                    { },
                    { },
                ),
        )

        // Tapping the variation button opens the variant selection dialog for the current product,
        // passing the button itself.
        productVariationButton?.setupUsingTagTheme(false)
        productVariationButton?.setOnClickListener {
            product?.let { router.showProductVariantSelectionDialog(it, productVariationButton) }
        }
    }

    /**
     * Returns early when no variation resolves, which also covers a null product.
     */
    private fun onAddToBagClicked() {
        val variant = getProductVariant() ?: return
        (product)?.let { product ->
            val request = basketRepository.addToBasket(
                product = product,
                variationId = variant.variationId,
            )

            // The request returned by addToBasket is handed to the feedback helper, which shows
            // its result.
            addToBasketViewUtil.showAddToBasketResult(request)

            (bookmarkRepository as WishlistRepository).toggleBookmark(product.id, getProductVariant()?.variationId)
        }
    }

    /**
     * With both product and variation present, hides the notify-me text and shows the progress bar
     * in its place.
     */
    private fun onNotifyMeClicked() {
        val variant = getProductVariant()

        val product = this.product
        if (product != null && variant != null) {
            val productId = product.id
            val variationId = variant.variationId
            ((restockNotificationsRepository as RestockRepository).vennSharedPreferences as PreferenceStore).getRestockNotifications()
                .contains(RestockNotificationRecord(productId, variationId))
            notifyMeTextView?.visibility = View.INVISIBLE
            notifyMeProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Disposes the bookmarks subscription before the superclass handles detaching.
     */
    public override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Applies each themed attribute only when it is non-null, leaving layout defaults otherwise:
     * price keys style priceTextView, onSale keys salePriceTextView, originalPrice keys
     * originalPriceTextView, percentage keys discountAmountTextView, productTitle keys
     * subtitleTextView.
     */
    private fun setupWithNewTheme(theme: DorsaTorThemeConfig) {
        val displayShadow = theme.displayShadowOnCells

        val priceColor = theme.priceColor
        if (priceColor != null) {
            priceTextView.setTextColor(p_2.i1(priceColor.color))
        }

        val priceFontType = theme.priceFontType
        if (priceFontType != null) {
            val typeface = typefaces.getTypefaceByName(priceFontType)
            if (typeface != null) {
                priceTextView.typeface = typeface
            }
        }

        val priceFontSize = theme.priceFontSize
        if (priceFontSize != null) {
            // Unlike the legacy path, the size is converted with toFloat() directly, so no toInt()
            // step comes first.
            priceTextView.textSize = priceFontSize.toFloat()
        }

        val onSalePriceFontColor = theme.onSalePriceFontColor
        if (onSalePriceFontColor != null) {
            salePriceTextView.setTextColor(p_2.i1(onSalePriceFontColor.color))
        }

        val salePriceFontType = theme.onSalePriceFontType
        if (salePriceFontType != null) {
            val typeface = typefaces.getTypefaceByName(salePriceFontType)
            if (typeface != null) {
                salePriceTextView.typeface = typeface
            }
        }

        val salePriceFontSize = theme.onSalePriceFontSize
        if (salePriceFontSize != null) {
            salePriceTextView.textSize = salePriceFontSize.toFloat()
        }

        val originalPriceFontColor = theme.originalPriceFontColor
        if (originalPriceFontColor != null) {
            originalPriceTextView.setTextColor(p_2.i1(originalPriceFontColor.color))
        }

        val originalPriceFontType = theme.originalPriceFontType
        if (originalPriceFontType != null) {
            val typeface = typefaces.getTypefaceByName(originalPriceFontType)
            if (typeface != null) {
                originalPriceTextView.typeface = typeface
            }
        }

        val originalPriceFontSize = theme.originalPriceFontSize
        if (originalPriceFontSize != null) {
            originalPriceTextView.textSize = originalPriceFontSize.toFloat()
        }

        val percentageFontColor = theme.percentageFontColor
        if (percentageFontColor != null) {
            discountAmountTextView.setTextColor(p_2.i1(percentageFontColor.color))
        }

        val percentageFontType = theme.percentageFontType
        if (percentageFontType != null) {
            val typeface = typefaces.getTypefaceByName(percentageFontType)
            if (typeface != null) {
                discountAmountTextView.typeface = typeface
            }
        }

        val percentageFontSize = theme.percentageFontSize
        if (percentageFontSize != null) {
            discountAmountTextView.textSize = percentageFontSize.toFloat()
        }

        theme.brandColor

        val brandFontType = theme.brandFontType
        if (brandFontType != null) {
            typefaces.getTypefaceByName(brandFontType)
        }

        val brandFontSize = theme.brandFontSize
        if (brandFontSize != null) {
            brandFontSize.toFloat()
        }

        val productTitleColor = theme.productTitleColor
        if (productTitleColor != null) {
            subtitleTextView.setTextColor(p_2.i1(productTitleColor.color))
        }

        val productTitleFontType = theme.productTitleFontType
        if (productTitleFontType != null) {
            val typeface = typefaces.getTypefaceByName(productTitleFontType)
            if (typeface != null) {
                subtitleTextView.typeface = typeface
            }
        }

        val productTitleFontSize = theme.productTitleFontSize
        if (productTitleFontSize != null) {
            subtitleTextView.textSize = productTitleFontSize.toFloat()
        }
    }

    /**
     * Fills the cell from the resolved variation; if no product is set or it has no variations,
     * nothing changes.
     */
    fun bindVariant() {
        val productVariant = getProductVariant()
        if (productVariant != null) {
            var variantOptionTitle = ""
            val productOption1 = productVariant.option1
            if (productOption1 != null) {
                // The button title is option1's value, or an empty string when option1 or its
                // value is null.
                variantOptionTitle = productOption1.value ?: ""
            }
            productVariationButton?.setTitle(variantOptionTitle)

            // Example: quantity 0 gives inStock false, so updateStockState receives true.
            val inStock = productVariant.quantity > 0
            productVariationButton?.updateStockState(!inStock, null)

            val product = this.product

            // One display-price string goes to both price views; the visibility rules below decide
            // which of the two is shown.
            val salePriceString = localFormat.format(
                null,
                (currencyHandler as ProductPricing).getVariationDisplayPrice(product, productVariant),
            )

            priceTextView.text = salePriceString
            salePriceTextView.text = salePriceString

            // Out of stock hands the notify-me label and visibility to updateNotifyMeButton; in
            // stock always hides the notify-me text.
            if (productVariant.quantity <= 0) {
                updateNotifyMeButton()
            } else {
                product?.isPreview((vennConfig as InfoConfigRepository2).getInfoConfig())
                product?.let { p_2.b2(it, vennConfig) }
                notifyMeTextView?.visibility = View.INVISIBLE
            }

            if (product != null) {
                // A true result from p_2.b2 hides the sale price and the variation button.
                // Otherwise the sale price view is VISIBLE when the variant is not on sale and
                // INVISIBLE, still taking its space, when it is.
                val isComingSoon = p_2.b2(product, vennConfig)
                salePriceTextView.visibility = if (isComingSoon) {
                    View.GONE
                } else if (!productVariant.isOnSale()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                productVariationButton?.visibility = if (isComingSoon) View.GONE else View.VISIBLE
            }

            // These three show only on sale. Example: not on sale leaves only salePriceTextView
            // showing the price; on sale shows priceTextView, the struck-through original price
            // and the discount.
            priceTextView.visibility = if (productVariant.isOnSale()) View.VISIBLE else View.GONE
            originalPriceTextView.visibility = if (productVariant.isOnSale()) View.VISIBLE else View.GONE
            discountAmountTextView.visibility = if (productVariant.isOnSale()) View.VISIBLE else View.GONE

            if (productVariant.isOnSale()) {
                // Original price text is written only on sale; otherwise the view keeps its old
                // text but is GONE.
                originalPriceTextView.text = localFormat.format(
                    null,
                    (currencyHandler as ProductPricing).getVariationOriginalPriceDecimal(product, productVariant),
                )
                // A null flag counts as false, and then discountAmountTextView keeps whatever text
                // it had before.
                if ((vennConfig as InfoConfigRepository2).getTheme2().basketDisplayPercentageOff ?: false) {
                    val originalPriceDecimal =
                        (currencyHandler as ProductPricing).getVariationOriginalPriceDecimal(product, productVariant)
                    val displayPriceDecimal =
                        (currencyHandler as ProductPricing).getVariationDisplayPrice(product, productVariant)
                    // The p_2.G1 result of display and original price fills
                    // R.string.percentage_off; p_2.T0 then receives the spannable and the raw
                    // string before the spannable is shown.
                    val percentDiff = p_2.G1(displayPriceDecimal, originalPriceDecimal)
                    val str = context.getString(R.string.percentage_off, percentDiff)

                    val spannableString = SpannableString(str)
                    p_2.T0(spannableString, str)
                    discountAmountTextView.text = spannableString
                }
            }

            product?.vendor
        }
    }

    /**
     * Example: selectedVariationId null or unknown, with the first variation out of stock and the
     * second in stock, returns product.firstVariationInStock; the first listed variation is only
     * the last fallback.
     */
    private fun getProductVariant(): ProductVariationConfig? {
        val product = this.product ?: return null
        val matching = product.variations
            .find { variant -> variant.variationId == selectedVariationId }
        return matching ?: product.firstVariationInStock ?: ListUtils.getOrNull(0, product.variations)
    }

    /**
     * When restock notifications are off in the info config, the text is hidden and neither its
     * label nor its visibility is recalculated.
     */
    fun updateNotifyMeButton() {
        if (!(vennConfig as InfoConfigRepository2).getInfoConfig().restockNotifications) {
            notifyMeTextView?.visibility = View.INVISIBLE
            return
        }

        var inStock = false
        val productVariant = getProductVariant()
        val product = this.product
        if (product != null && productVariant != null) {
            val productId = product.id
            val variationId: String = productVariant.variationId
            // contains matches the record for this product and variation id by the record's
            // equals, choosing between the remove and notify labels.
            val restockRequests = ((restockNotificationsRepository as RestockRepository).vennSharedPreferences as PreferenceStore).getRestockNotifications()
            val isRestockNotificationsEnabled =
                restockRequests.contains(RestockNotificationRecord(productId, variationId))
            if (isRestockNotificationsEnabled) {
                notifyMeTextView?.setText(R.string.remove_notification)
            } else {
                notifyMeTextView?.setText(R.string.notify_me)
            }
        }
        // Visibility ends GONE when p_2.b2 returns true and VISIBLE otherwise, including when
        // product is null.
        inStock = if (product != null) p_2.b2(product, vennConfig) else false
        notifyMeTextView?.visibility = if (inStock) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmField
        val cellWidth = 0
    }
}
