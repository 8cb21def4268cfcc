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
import app.basket.BasketRepository
import app.bookmarks.BookmarkRepository
import app.currency.ProductPricing
import app.di.InfoConfigRepository2
import app.disposables.DisposableBag
import app.navigation.AddToBasketFeedback
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.restock.RestockNotificationsRepository
import app.restock2.RestockRepository
import app.rx.RxUtils
import app.ui.TextStyleUtils
import app.ui4.AppNavigator
import app.ui4.FontTypefaces
import app.util.collections.ListUtils
import app.view.ViewFinder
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

class BookmarkWithVariationView(
    context: Context,
    attrs: AttributeSet?,
) : InjectableFrameLayout(context, attrs) {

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

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var typefaces: FontTypefaces

    @Inject
    lateinit var currencyHandler: CurrencyHandler

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketFeedback

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    private val disposables = DisposableBag(0)

    var product: Product? = null

    /**
     * Null or an id not among the variations falls back to the first in-stock variation.
     */
    var selectedVariationId: String? = null

    lateinit var clickableLayout: ConstraintLayout
    var notifyMeTextView: TextView? = null
    lateinit var originalPriceTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var discountAmountTextView: TextView
    lateinit var bookmarkView: BookmarkView
    lateinit var imageView: ImageView
    lateinit var salePriceTextView: TextView
    lateinit var priceTextView: TextView
    var productVariationButton: ProductVariationButton? = null

    // Never assigned from the layout
    private lateinit var notifyMeProgressBar: ProgressBar

    init {
        // Inflated without attaching and then added, so the layout's own root becomes the single
        // child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.view_bookmark_with_variation, this, false)
        addView(view)

        // Looks up a child of the inflated layout and fails when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewFinder.findChildViewById<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every id is checked, including ones not kept, so a layout missing any of them fails here
        // with the resource name in the message.
        requireView<TextView>(R.id.addToBagButton)
        val foundBookmarkView = requireView<BookmarkView>(R.id.bookmarkView)
        requireView<Barrier>(R.id.bottomBarrier)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val rootLayout = view as ConstraintLayout
        val foundDiscountAmountTextView = requireView<TextView>(R.id.discountAmountTextView)
        requireView<View>(R.id.dividerView)
        val foundImageView = requireView<ImageView>(R.id.imageView)
        requireView<ProgressBar>(R.id.notifyMeProgressBar)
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

        // Before attachment this view has no parent, so rootView is this view, and its size comes
        // from the XML attributes.
        rootView.layoutParams = FrameLayout.LayoutParams(context, attrs)

        // A basket wishlist theme takes precedence: when present, none of the legacy cell styling
        // below is applied.
        if (((vennConfig as InfoConfigRepository2).getTheme2())?.getDorsaTorTheme() != null) {
            (((vennConfig as InfoConfigRepository2).getTheme2())?.getDorsaTorTheme())?.let {
                setupWithNewTheme(it)
            }
        } else {
            // Cell prices
            ((vennConfig as InfoConfigRepository2).getTheme2())?.getBasketCellPriceFontType()
                ?.let { fontType ->
                    val typeface = typefaces.getTypefaceByName(fontType)
                    if (typeface != null) {
                        priceTextView.typeface = typeface
                        originalPriceTextView.typeface = typeface
                        discountAmountTextView.typeface = typeface
                    }
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.getBasketCellPriceFontSize()
                ?.let { fontSize ->
                    priceTextView.textSize = fontSize.toInt().toFloat()
                    originalPriceTextView.textSize = fontSize.toInt().toFloat()
                    discountAmountTextView.textSize = fontSize.toInt().toFloat()
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.getBasketCellPriceFontColor()
                ?.getColor()?.let { color ->
                    val priceColor = p_2.i1(color)
                    priceTextView.setTextColor(priceColor)
                    originalPriceTextView.setTextColor(priceColor)
                    discountAmountTextView.setTextColor(priceColor)
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.getSaleColor()?.getColor()?.let {
                originalPriceTextView.setTextColor(p_2.i1(it)) // On Sale Color
                discountAmountTextView.setTextColor(p_2.i1(it))
            }

            // Cell product title
            ((vennConfig as InfoConfigRepository2).getTheme2())?.getBasketCellProductTitleFontType()
                ?.let { fontType ->
                    val typeface = typefaces.getTypefaceByName(fontType)
                    if (typeface != null) {
                        subtitleTextView.typeface = typeface
                    }
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.getBasketCellProductTitleFontSize()
                ?.let { fontSize ->
                    subtitleTextView.textSize = fontSize.toInt().toFloat()
                }

            ((vennConfig as InfoConfigRepository2).getTheme2())?.getBasketCellProductTitleFontColor()
                ?.getColor()?.let { color ->
                    subtitleTextView.setTextColor(p_2.i1(color))
                }

            // Unlike the optional settings above, this is always applied in this branch.
            subtitleTextView.isAllCaps =
                (vennConfig as InfoConfigRepository2).getTheme2().getBasketCellCapitalizeProductTitle()
        }

        // Opens the product at the resolved variant; a click with no product or no variations is
        // ignored.
        clickableLayout.setOnClickListener {
            product?.let { product ->

                val productVariant = getProductVariant() ?: return@let

                router.showProduct(product = product, initialVariationId = productVariant.getVariationId())
            }
        }

        // Ignored until a product is bound.
        notifyMeTextView?.setOnClickListener {
            product?.let { onNotifyMeClicked() }
        }

        ViewUtils.applyHeightMultiplier(clickableLayout, R.id.imageView, (vennConfig as InfoConfigRepository2).getInfoConfig().getHeightMultiplier())

        // strike through
        TextStyleUtils.strikeThrough(originalPriceTextView)

        // Subscriptions are made only here at construction and released on detach, so a reattached
        // view does not resubscribe.
        disposables.add(
            RxUtils.observeOnMainThread((bookmarkRepository as WishlistRepository).bookmarksRelay)
                .subscribe(
                    { },
                    { },
                ),
        )

        productVariationButton?.setupUsingTagTheme(false)
        productVariationButton?.setOnClickListener {
            // The button itself is passed along with the product.
            router.showProductVariantSelectionDialog(product, productVariationButton)
        }
    }

    /**
     * Adds the resolved variant, shows the result feedback, then toggles the bookmark for that
     * variant. Does nothing when no variant resolves.
     */
    private fun onAddToBagClicked() {
        val variant = getProductVariant() ?: return
        (product)?.let { product ->
            val request = basketRepository.addProductToBasket(
                product = product,
                variantId = variant.getVariationId(),
            )

            addToBasketViewUtil.showAddToBasketResult(request)

            (bookmarkRepository as WishlistRepository).toggleBookmark(product.getId(), getProductVariant()?.getVariationId())
        }
    }

    /**
     * Acts only when both product and a variant resolve; the label is hidden while the progress
     * bar shows.
     */
    private fun onNotifyMeClicked() {
        val variant = getProductVariant()

        val product = this.product
        if (product != null && variant != null) {
            val productId = product.getId()
            val variationId = variant.getVariationId()
            ((restockNotificationsRepository as RestockRepository).preferences as PreferenceStore).getRestockNotifications()
                .contains(RestockNotificationRecord(productId, variationId))
            notifyMeTextView?.visibility = View.INVISIBLE
            notifyMeProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Subscriptions are released before the superclass detaches the view.
     */
    public override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Each style value is applied only when present; a font name with no matching typeface leaves
     * the current typeface as it is.
     */
    private fun setupWithNewTheme(theme: DorsaTorThemeConfig) {
        val displayShadow = theme.getDisplayShadowOnCells()

        val priceColor = theme.getPriceColor()
        if (priceColor != null) {
            priceTextView.setTextColor(p_2.i1(priceColor.getColor()))
        }

        val priceFontType = theme.getPriceFontType()
        if (priceFontType != null) {
            val typeface = typefaces.getTypefaceByName(priceFontType)
            if (typeface != null) {
                priceTextView.typeface = typeface
            }
        }

        val priceFontSize = theme.getPriceFontSize()
        if (priceFontSize != null) {
            priceTextView.textSize = priceFontSize.toFloat()
        }

        val onSalePriceFontColor = theme.getOnSalePriceFontColor()
        if (onSalePriceFontColor != null) {
            salePriceTextView.setTextColor(p_2.i1(onSalePriceFontColor.getColor()))
        }

        val salePriceFontType = theme.getOnSalePriceFontType()
        if (salePriceFontType != null) {
            val typeface = typefaces.getTypefaceByName(salePriceFontType)
            if (typeface != null) {
                salePriceTextView.typeface = typeface
            }
        }

        val salePriceFontSize = theme.getOnSalePriceFontSize()
        if (salePriceFontSize != null) {
            salePriceTextView.textSize = salePriceFontSize.toFloat()
        }

        val originalPriceFontColor = theme.getOriginalPriceFontColor()
        if (originalPriceFontColor != null) {
            originalPriceTextView.setTextColor(p_2.i1(originalPriceFontColor.getColor()))
        }

        val originalPriceFontType = theme.getOriginalPriceFontType()
        if (originalPriceFontType != null) {
            val typeface = typefaces.getTypefaceByName(originalPriceFontType)
            if (typeface != null) {
                originalPriceTextView.typeface = typeface
            }
        }

        val originalPriceFontSize = theme.getOriginalPriceFontSize()
        if (originalPriceFontSize != null) {
            originalPriceTextView.textSize = originalPriceFontSize.toFloat()
        }

        val percentageFontColor = theme.getPercentageFontColor()
        if (percentageFontColor != null) {
            discountAmountTextView.setTextColor(p_2.i1(percentageFontColor.getColor()))
        }

        val percentageFontType = theme.getPercentageFontType()
        if (percentageFontType != null) {
            val typeface = typefaces.getTypefaceByName(percentageFontType)
            if (typeface != null) {
                discountAmountTextView.typeface = typeface
            }
        }

        val percentageFontSize = theme.getPercentageFontSize()
        if (percentageFontSize != null) {
            discountAmountTextView.textSize = percentageFontSize.toFloat()
        }

        theme.getBrandColor()

        val brandFontType = theme.getBrandFontType()
        if (brandFontType != null) {
            typefaces.getTypefaceByName(brandFontType)
        }

        val brandFontSize = theme.getBrandFontSize()
        if (brandFontSize != null) {
            brandFontSize.toFloat()
        }

        val productTitleColor = theme.getProductTitleColor()
        if (productTitleColor != null) {
            subtitleTextView.setTextColor(p_2.i1(productTitleColor.getColor()))
        }

        val productTitleFontType = theme.getProductTitleFontType()
        if (productTitleFontType != null) {
            val typeface = typefaces.getTypefaceByName(productTitleFontType)
            if (typeface != null) {
                subtitleTextView.typeface = typeface
            }
        }

        val productTitleFontSize = theme.getProductTitleFontSize()
        if (productTitleFontSize != null) {
            subtitleTextView.textSize = productTitleFontSize.toFloat()
        }
    }

    /**
     * Set product and selectedVariationId before calling; with no resolvable variant nothing is
     * updated.
     */
    fun bindVariant() {
        val productVariant = getProductVariant()
        if (productVariant != null) {
            var variantOptionTitle = ""
            val productOption1 = productVariant.getOption1()
            if (productOption1 != null) {
                // A missing option or value gives an empty button title.
                variantOptionTitle = productOption1.getValue() ?: ""
            }
            productVariationButton?.setTitle(variantOptionTitle)

            // updateStockState takes the out-of-stock flag, hence the negation.
            val inStock = productVariant.getQuantity() > 0
            productVariationButton?.updateStockState(!inStock, null)

            val product = this.product

            // The same formatted display price feeds both price views; which one is visible is
            // decided below.
            val salePriceString = localFormat.format(
                null,
                (currencyHandler as ProductPricing).getVariationDisplayPrice(product, productVariant),
            )

            priceTextView.text = salePriceString
            salePriceTextView.text = salePriceString

            // A quantity of zero or below counts as out of stock and hands the notify button to
            // updateNotifyMeButton; otherwise the button is hidden but keeps its space.
            if (productVariant.getQuantity() <= 0) {
                updateNotifyMeButton()
            } else {
                product?.isPreview((vennConfig as InfoConfigRepository2).getInfoConfig())
                product?.let { p_2.b2(it, vennConfig) }
                notifyMeTextView?.visibility = View.INVISIBLE
            }

            // Sale price visibility: GONE when p_2.b2 is true, VISIBLE when not on sale, INVISIBLE
            // when on sale, so it still holds its space while the struck-through pair is shown.
            if (product != null) {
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

            // On sale, the display price moves to priceTextView next to the original and discount;
            // off sale these three are GONE and salePriceTextView shows the same string.
            priceTextView.visibility = if (productVariant.isOnSale()) View.VISIBLE else View.GONE
            originalPriceTextView.visibility = if (productVariant.isOnSale()) View.VISIBLE else View.GONE
            discountAmountTextView.visibility = if (productVariant.isOnSale()) View.VISIBLE else View.GONE

            if (productVariant.isOnSale()) {
                originalPriceTextView.text = localFormat.format(
                    null,
                    (currencyHandler as ProductPricing).getVariationOriginalPriceDecimal(product, productVariant),
                )
                // A null flag counts as off. When off, the discount text is not touched here and
                // keeps whatever was set earlier.
                if ((vennConfig as InfoConfigRepository2).getTheme2().getBasketDisplayPercentageOff() ?: false) {
                    val originalPriceDecimal =
                        (currencyHandler as ProductPricing).getVariationOriginalPriceDecimal(product, productVariant)
                    val displayPriceDecimal =
                        (currencyHandler as ProductPricing).getVariationDisplayPrice(product, productVariant)
                    val percentDiff = p_2.G1(displayPriceDecimal, originalPriceDecimal)
                    val str = context.getString(R.string.percentage_off, percentDiff)

                    val spannableString = SpannableString(str)
                    p_2.T0(spannableString, str)
                    discountAmountTextView.text = spannableString
                }
            }

            product?.getVendor()
        }
    }

    /**
     * Resolves the variant in this order: the one whose id equals selectedVariationId, else the
     * first in-stock variation, else the first variation. Returns null when product is null or has
     * no variations, and every caller then does nothing.
     */
    private fun getProductVariant(): ProductVariationConfig? {
        val product = this.product ?: return null
        val matching = product.getVariations()
            .find { variant -> variant.getVariationId() == selectedVariationId }
        return matching ?: product.getFirstVariationInStock() ?: ListUtils.getOrNull(0, product.getVariations())
    }

    /**
     * Shown only when restock notifications are enabled in the config; otherwise INVISIBLE so the
     * cell layout does not shift.
     */
    fun updateNotifyMeButton() {
        if (!(vennConfig as InfoConfigRepository2).getInfoConfig().getRestockNotifications()) {
            notifyMeTextView?.visibility = View.INVISIBLE
            return
        }

        var inStock = false
        val productVariant = getProductVariant()
        val product = this.product
        if (product != null && productVariant != null) {
            val productId = product.getId()
            val variationId: String = productVariant.getVariationId()
            val restockRequests = ((restockNotificationsRepository as RestockRepository).preferences as PreferenceStore).getRestockNotifications()
            val isRestockNotificationsEnabled =
                restockRequests.contains(RestockNotificationRecord(productId, variationId))
            // The label reflects whether a record for this exact product and variation pair is
            // already stored.
            if (isRestockNotificationsEnabled) {
                notifyMeTextView?.setText(R.string.remove_notification)
            } else {
                notifyMeTextView?.setText(R.string.notify_me)
            }
        }
        // Visibility follows p_2.b2 alone: GONE when it is true, VISIBLE when it is false or
        // product is null, even if no variant resolved.
        inStock = if (product != null) p_2.b2(product, vennConfig) else false
        notifyMeTextView?.visibility = if (inStock) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val cellWidth = 0
    }
}
