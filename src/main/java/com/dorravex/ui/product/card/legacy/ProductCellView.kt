/*
 * Builds one product card for a list or grid and fills it for one product at a time. The
 * constructor picks one of six layouts from the row type, the compact flag and the configured cell
 * style. It then looks up the child views and applies margins, border, typefaces, colours and
 * click listeners from the injected configuration. bindProduct, also reached through bind, writes
 * the quick-add state, name, vendor, price lines, one of three tag displays, the image and the
 * bookmark, and stores the product and config it was given. The constructor reads the injected
 * fields, so they must already be set when init runs.
 */
package com.dorravex.ui.product.card.legacy

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.viewbinding.ViewBindings
import com.dorravex.kaiia.R
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ProductCellTagConfig
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.ProductCellConfig

import ui.product.cell.BaseCardView
import ui.product.cell.ProductCellRowContext
import ui.product.cell.ProductCellTagView

import app.basket.ScreenRenderer

import com.dorravex.ui.product.card.legacy.CellViewUtils as BasketUtils

import app.product2.CurrencySelectedService
import app.product2.CustomerApprovalService
import app.product2.PriceFormatter
import app.product2.VennConfig

import app.navigation.AddToBasketFeedback
import app.navigation.DimensionUtils
import app.ui4.FontTypefaces
import app.navigation.ProductColorResolver
import app.navigation.Router

import app.product.cell3.ProductCardView
import app.product.cell3.ProductListener

import app.filter.paging.ProductPagesRepository

import app.ui.binding.ProductCornerBinding

import app.prefs.ScreenOrigin

import app.plp.getImagesConfigWith

import pricing.CurrencyHandler

import analytics.ProductFeed

import injection.ViewUtils


import coil.request.ImageRequest

import java.math.BigDecimal

import javax.inject.Inject

import kotlin.jvm.internal.p_2

import timber.log.Timber
import ui.product.cell.ProductCellClickListener

/**
 * The compact flag only matters for row type 1, where it turns off the list layout.
 */
class ProductCellView(context: Context, compact: Boolean) : BaseCardView(context, null, 0, 0, 0), ProductCardView {

    @Inject lateinit var productsService: ProductPagesRepository
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var localFormat: PriceFormatter
    @Inject lateinit var analytics: ProductFeed
    @Inject lateinit var basketRepository: ScreenRenderer
    @Inject lateinit var addToBasketViewUtil: AddToBasketFeedback
    @Inject internal lateinit var typefaces: FontTypefaces
    @Inject lateinit var productCellRowContext: ProductCellRowContext
    @Inject lateinit var customerApprovalService: CustomerApprovalService
    @Inject lateinit var currencySelectedService: CurrencySelectedService
    @Inject lateinit var priceColorUtils: ProductColorResolver
    @Inject lateinit var router: Router
    @Inject lateinit var imagePreferenceContext: ImagePreferenceContext
    @Inject lateinit var currencyHandler: CurrencyHandler

    /**
     * Set by bindProduct, so reading it before the first bind throws. quickAddToBasket takes its
     * product as a parameter and does not read this field.
     */
    lateinit var product: Product
    lateinit var productCellConfig: ProductCellConfig
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Fixed in init. It drops the horizontal margin and the border there, and in bindProduct it
     * decides whether more than one product cell tag may be added.
     */
    private var useListLayout: Boolean = false

    private lateinit var quickAdd: TextView
    private lateinit var quickAddButton: FrameLayout
    private lateinit var clickableLayout: ConstraintLayout
    private lateinit var imageView: ImageView
    internal lateinit var inflatedView: ConstraintLayout
    private lateinit var cornerTagV2ImageView: ImageView
    private lateinit var vendorTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var originalPriceTextView: TextView
    private lateinit var outOfStockCornerTag: TextView
    private lateinit var onSaleCornerTag: TextView
    private lateinit var newProductCornerTag: TextView
    /**
     * Non-null only for the single-line-prices layout, so every use goes through a safe call and
     * the other layouts skip the discount text.
     */
    private var percentageDiscountTextView: TextView? = null
    private lateinit var bookmarkView: BookmarkView

    private lateinit var productCellTagLayout: LinearLayout

    init {
        // Row type 1 uses the list layout unless the cell is compact
        useListLayout = productCellRowContext.rowType == 1 && !compact

        // First match wins. For example, row type 1 with compact false gives the list layout
        // whatever the style is. An unrecognised or null style falls through to view_product_cell.
        val layoutRes = when {
            useListLayout -> R.layout.view_product_cell_list
            vennConfig.infoConfig.productCellStyle == "singleLinePrices" -> R.layout.view_product_cell_single_line_prices
            vennConfig.infoConfig.productCellStyle == "reversed" -> R.layout.view_product_cell_reversed
            vennConfig.infoConfig.productCellStyle == "reversedCentred" -> R.layout.view_product_cell_reversed_centred
            vennConfig.infoConfig.productCellStyle == "reversedImage" -> R.layout.view_product_cell_reversed_image
            else -> R.layout.view_product_cell
        }

        // Inflated without a parent so it can be added below with this frame's own layout
        // parameters.
        val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
        if (useListLayout) {
            // These lookups discard their results. They only make construction fail early, naming
            // the resource, when a layout lacks a view it is expected to have.
            view.requireChild<Space>(R.id.anchor)
        }
        bookmarkView = view.requireChild(R.id.bookmarkView)
        if (layoutRes == R.layout.view_product_cell_reversed_image) {
            view.requireChild<View>(R.id.bottomPaddingView)
        }
        if (layoutRes == R.layout.view_product_cell_reversed) {
            view.requireChild<View>(R.id.bottomMargin)
        }
        // The cast needs every one of the six layouts to have a ConstraintLayout root. The same
        // object is the click target, the background holder and the child added to this frame.
        clickableLayout = view as ConstraintLayout
        inflatedView = clickableLayout

        // The three corner tag text views come from the binding of this included layout rather
        // than from requireChild.
        val cornerTagLayoutBinding = ProductCornerBinding.bind(view.requireChild(R.id.cornerTagLayout))

        cornerTagV2ImageView = view.requireChild(R.id.cornerTagV2ImageView)
        if (layoutRes == R.layout.view_product_cell_reversed_image) {
            view.requireChild<FrameLayout>(R.id.hideVendorLayout)
        }
        imageView = view.requireChild(R.id.imageView)
        if (layoutRes == R.layout.view_product_cell_reversed || layoutRes == R.layout.view_product_cell) {
            view.requireChild<View>(R.id.minimumSectionHeightView)
        }

        originalPriceTextView = view.requireChild(R.id.originalPriceTextView)

        // percentage discount text view only used in 'view_product_cell_single_line_prices'
        percentageDiscountTextView =
                if (layoutRes == R.layout.view_product_cell_single_line_prices) {
                    view.requireChild(R.id.percentageDiscountTextView)
                } else {
                    null
                }

        priceTextView = view.requireChild(R.id.priceTextView)

        productCellTagLayout = view.requireChild(R.id.productCellTagLayout)

        quickAdd = view.requireChild(R.id.quickAdd)
        quickAddButton = view.requireChild(R.id.quickAddButton)

        subtitleTextView = view.requireChild(R.id.subtitleTextView)
        vendorTextView = view.requireChild(R.id.vendorTextView)

        // Cast to TextView because setupCornerTag sets text size and typeface on them.
        outOfStockCornerTag = cornerTagLayoutBinding.outOfStockCornerTag as TextView
        newProductCornerTag = cornerTagLayoutBinding.newProductCornerTag as TextView
        onSaleCornerTag = cornerTagLayoutBinding.onSaleCornerTag as TextView

        val params =
                FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )

        // Worked case: with fullWidthProductList false, the list layout gets 0 left and right but
        // 8 dp top and bottom, and a grid cell gets 8 dp on all sides. With fullWidthProductList
        // true, all margins are 0.
        val horizontalMargin =
                if (vennConfig.infoConfig.fullWidthProductList || useListLayout) 0
                else (DimensionUtils.dpToPx(8))
        val verticalMargin =
                if (vennConfig.infoConfig.fullWidthProductList) 0 else (DimensionUtils.dpToPx(8))

        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)

        addView(inflatedView, params)

        // Runs after the lookups because it writes to the subtitle, price and original price
        // views.
        applyTextStyles()

        // Each click target gets its own ProductCellClickListener with a distinct integer: 0 for
        // the quickAdd text, 1 for its frame and 2 for the whole cell.
        quickAdd.setOnClickListener(ProductCellClickListener(this, 0))
        quickAddButton.setOnClickListener(ProductCellClickListener(this, 1))

        val theme = vennConfig.theme
        // List cells never get the border drawable. A missing border colour gives a transparent
        // stroke, and a missing width or radius gives 0. For example, width 1 and radius 4 become
        // a 1 dp stroke and 4 dp corners on a white fill.
        if (theme.displayProductCellBorder && !useListLayout) {

            val backgroundColor = context.getColor(R.color.white)
            val borderColor =
                    theme.productCellBorderColor?.color?.let { p_2.i1(it) }
                            ?: context.getColor(R.color.transparent)
            val borderWidth = theme.productCellBorderWidth ?: 0
            val cornerRadius = theme.productCellCornerRadius ?: 0

            val drawable = GradientDrawable()
            drawable.setColor(backgroundColor)
            drawable.cornerRadius = DimensionUtils.dpToPx(cornerRadius).toFloat()
            drawable.setStroke(DimensionUtils.dpToPx(borderWidth), borderColor)

            clickableLayout.background = drawable
        } else {
            clickableLayout.setBackgroundColor(context.getColor(R.color.white))
        }

        clickableLayout.setOnClickListener(ProductCellClickListener(this, 2))

        // The single-line-prices layout skips the strike-through here, and it also skips the sale
        // font type below and the sale font size in applyTextStyles.
        if (vennConfig.infoConfig.productCellStyle != "singleLinePrices") {
            BasketUtils.strikeThrough(originalPriceTextView)
        }

        // The same multiplier goes to the product image and the corner tag image, so both are
        // constrained alike within the cell.
        ViewUtils.constrainHeightMultiplier(
                clickableLayout,
                R.id.imageView,
                vennConfig.infoConfig.heightMultiplier.toDouble()
        )
        ViewUtils.constrainHeightMultiplier(
                clickableLayout,
                R.id.cornerTagV2ImageView,
                vennConfig.infoConfig.heightMultiplier.toDouble()
        )

        // The dp value is converted once and applied to all four sides of both images.
        theme.productImagePaddingAndroid?.let {
            val padding = DimensionUtils.dpToPx(it)
            imageView.setPadding(padding, padding, padding, padding)
            cornerTagV2ImageView.setPadding(padding, padding, padding, padding)
        }
        theme.cornerTagBackgroundColor?.let {
            onSaleCornerTag.setBackgroundColor(p_2.i1(it.color))
            newProductCornerTag.setBackgroundColor(p_2.i1(it.color))
        }
        theme.cornerTagOutOfStockColor?.let {
            outOfStockCornerTag.setBackgroundColor(p_2.i1(it.color))
        }
        theme.productCellPriceFontType?.let {
            typefaces.getTypefaceByName(it)?.let { priceTextView.typeface = it }
        }
        if (vennConfig.infoConfig.productCellStyle != "singleLinePrices") {
            theme.productCellSalePriceFontType?.let {
                typefaces.getTypefaceByName(it)?.let { originalPriceTextView.typeface = it }
            }
        }
        theme.productCellBrandFontType?.let {
            typefaces.getTypefaceByName(it)?.let { vendorTextView.typeface = it }
        }
        // Unlike the title, price and corner tag sizes, which lose their fraction through toInt,
        // the brand size keeps it: 13.5 stays 13.5 sp.
        theme.productCellBrandFontSize?.let { vendorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toDouble().toFloat()) }
        theme.productCellBrandColor?.let { vendorTextView.setTextColor(p_2.i1(it.color)) }

        vendorTextView.visibility =
                if (vennConfig.infoConfig.displayVendor) View.VISIBLE else View.GONE

        // Gives each of the three text corner tags the shared font size and typeface from the
        // theme.
        setupCornerTag(onSaleCornerTag)
        setupCornerTag(newProductCornerTag)
        setupCornerTag(outOfStockCornerTag)
    }

    // Finds a required child of the inflated layout, failing when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById(this, id) as T?
                    ?: throw NullPointerException(
                            "Missing required view with ID: " + this.resources.getResourceName(id)
                    )

    /**
     * setTextSize without a unit uses sp, and toInt truncates, so a configured 11.8 becomes 11 sp.
     * A typeface name that getTypefaceByName cannot resolve leaves the current typeface.
     */
    private fun setupCornerTag(cornerTag: TextView) {
        vennConfig.theme.cornerTagFontSize?.let { cornerTag.setTextSize(it.toInt().toFloat()) }
        vennConfig.theme.cornerTagFontType?.let {
            typefaces.getTypefaceByName(it)?.let { cornerTag.typeface = it }
        }
    }

    /**
     * The listener is ignored and a default ProductCellConfig is used. The non-null assertion
     * throws when the state carries no product.
     */
    override fun bind(productState: ProductState, interactionListener: ProductListener) {
        return bindProduct(productState.product!!, ProductCellConfig())
    }

    /**
     * Each tag is followed by an 8 dp Space, so n tags add 2n children. Only the productCellTags
     * branch of bindProduct clears the layout before adding.
     */
    fun addProductCellTag(cellTagConfig: ProductCellTagConfig) {
        val tag = ProductCellTagView(context)
        tag.setup(cellTagConfig)
        productCellTagLayout.addView(tag)
        val space = Space(context)
        productCellTagLayout.addView(space)

        val spaceHeight = DimensionUtils.dpToPx(8)
        ViewUtils.setSpaceHeight(spaceHeight, space)
    }

    /**
     * Steps run in order: quick add, text, price lines, the first tag scheme whose config is
     * present, image, then bookmark. When no variation is available for pricing, the price views
     * keep whatever text they already had.
     */
    fun bindProduct(product: Product, productCellConfig: ProductCellConfig) {
        Timber.d("Binding product cell: ${product.id}, ${product.name}")
        this.product = product
        this.productCellConfig = productCellConfig

        // quickAdd sits inside the quickAddButton frame, so hiding the frame hides both
        ViewUtils.setVisible(quickAddButton, false)
        // A quickAddStyle of null or normal shows the frame and the text. basketIconButton shows
        // only the frame. Any other value leaves the frame hidden by the reset above.
        if (vennConfig.infoConfig.quickAdd) {
            if (!productCellConfig.showQuickAdd) {
                // do nothing if showQuickAdd isn't enabled
            } else if (product.isPreview(vennConfig.infoConfig) ||
                            p_2.b2(product, vennConfig)
            ) {
                // and don't show the quick add button if the product only has a preview view
                // or hidden price
            } else {
                when (vennConfig.infoConfig.quickAddStyle) {
                    null,
                    "normal" -> {
                        ViewUtils.setVisible(quickAddButton, true)
                        ViewUtils.setVisible(quickAdd, true)
                    }
                    "basketIconButton" -> {
                        ViewUtils.setVisible(quickAddButton, true)
                    }
                }
            }
        }

        subtitleTextView.text = product.name
        vendorTextView.text = product.vendor

        val outOfStock = product.isOutOfStock(vennConfig.infoConfig)
        // Prefers the cheapest in-stock variation and falls back to the cheapest one overall, so
        // an out-of-stock product can still be priced when Sold out is not shown.
        val displayPriceVariation = product.lowestPricedVariationInStock
                ?: product.lowestPricedVariation
        // When any of these tag configs is present, an out-of-stock product skips the Sold out
        // text below and shows its price, leaving the stock state to the tag display.
        val useCornerTagsV2 =
                vennConfig.infoConfig.cornerTags ||
                        vennConfig.infoConfig.productCellTags != null ||
                        vennConfig.infoConfig.cornerTagsV2OutOfStock != null

        // Reset before branching so that a hidden price or a discount from an earlier bind does
        // not carry over.
        priceTextView.visibility = View.VISIBLE
        percentageDiscountTextView?.visibility = View.GONE
        // When p_2.b2 returns true for this product and config, both price lines become INVISIBLE,
        // keeping their space, and no price text is written.
        if (p_2.b2(product, vennConfig)) {
            priceTextView.visibility = View.INVISIBLE
            originalPriceTextView.visibility = View.INVISIBLE
        } else if (outOfStock && !useCornerTagsV2) {
            setOriginalPriceVisible(false)
            priceTextView.setTextColor(
                    p_2.i1(vennConfig.theme.priceColor?.color)
            )
            priceTextView.text = context.getString(R.string.sold_out)
        } else if (displayPriceVariation != null) {

            // For example, with lowestPrice 20 and originalPrice 25 and showFromPrice on, the text
            // becomes the from_price string around the formatted 20. Equal values leave the price
            // plain.
            val lowestPrice =
                    currencyHandler.getVariationDisplayPrice(
                            product = this.product,
                            variation = displayPriceVariation
                    )
            val originalPrice = currencyHandler.getProductPrice(this.product)
            var unitPriceString = localFormat.format(null, lowestPrice)
            if (vennConfig.infoConfig.showFromPrice && lowestPrice < originalPrice) {
                unitPriceString = context.getString(R.string.from_price, unitPriceString)
            }
            priceTextView.text = unitPriceString
            priceColorUtils.resolvePriceColor()?.let {
                priceTextView.setTextColor(it)
            }
            if (!customerApprovalService.isApprovalPending) {
                BasketUtils.setBlurEffect(priceTextView)
            }

            // Visibility follows whether the display variation is on sale. Its text is written
            // only when the variation's original price is above zero and differs from lowestPrice.
            setOriginalPriceVisible(displayPriceVariation.isOnSale())
            // set orig pricing if we can
            val originalPriceDecimal =
                    currencyHandler.getVariationOriginalPriceDecimal(
                            product = this.product,
                            variation = displayPriceVariation
                    )
            // Worked case: an original price of 30 against a lowest price of 20 enters the block.
            // An original price of 0, or one equal to 20, skips it, so no sale colours or discount
            // are applied.
            if (originalPriceDecimal > BigDecimal.valueOf(0) &&
                            originalPriceDecimal != lowestPrice
            ) {
                // In the single-line layout, the sale colour goes to the current price and the
                // discount, and the original price is black. Other layouts colour the current
                // price with priceOnSaleColor and give the sale colour to the original price.
                if (vennConfig.infoConfig.productCellStyle == "singleLinePrices") {
                    priceColorUtils
                            .resolveSaleColor()
                            ?.let {
                                priceTextView.setTextColor(it)
                                percentageDiscountTextView?.setTextColor(it)
                            }
                    originalPriceTextView.setTextColor(
                            context.getColor(R.color.black)
                    )
                } else {
                    vennConfig.theme
                            .priceOnSaleColor
                            ?.color
                            ?.let { p_2.i1(it) }
                            ?.let { priceTextView.setTextColor(it) }

                    priceColorUtils.resolveSaleColor()?.let { originalPriceTextView.setTextColor(it) }
                }
                val originalPriceString =
                        SpannableString(localFormat.format(null, originalPriceDecimal))
                // The discount text is a minus sign, the value from p_2.G1 and a percent sign.
                // Only this layout has a view to hold it.
                if (vennConfig.infoConfig.productCellStyle == "singleLinePrices") {
                    val percentageDiscount =
                            p_2.G1(lowestPrice, originalPriceDecimal)
                    percentageDiscountTextView?.text = "-$percentageDiscount%"
                    percentageDiscountTextView?.visibility = View.VISIBLE
                }
                originalPriceTextView.text = originalPriceString
            }
        } else {
            // Only logged, so the cell still gets its tags, image and bookmark.
            Timber.e(RuntimeException("Product variation was null"))
        }

        // The three tag schemes are exclusive and checked in order: text corner tags, then image
        // corner tags, then product cell tag views.
        if (vennConfig.infoConfig.cornerTags) {

            // All three are hidden first because showCornerTag reads their current visibility.
            // With the calls made in the order out of stock, sale, new, at most one ends up
            // visible.
            outOfStockCornerTag.visibility = View.GONE
            onSaleCornerTag.visibility = View.GONE
            newProductCornerTag.visibility = View.GONE

            val outOfStock = this.product.isOutOfStock(vennConfig.infoConfig)
            // Checks the cheapest variation overall for sale, whereas the image scheme below
            // checks the cheapest in-stock one.
            val displayPriceVariation = this.product.lowestPricedVariation

            if (outOfStock) showCornerTag(outOfStockCornerTag)

            displayPriceVariation?.let {
                if (it.isOnSale()) {
                    showCornerTag(onSaleCornerTag)
                }
            }

            // A null newInCornerTag counts as false, so the new tag needs a configured value that
            // appears in the product's tags.
            if (vennConfig.infoConfig.newInCornerTag?.let { this.product.tags.contains(it) } == true) {
                showCornerTag(newProductCornerTag)
            }
        } else if ((vennConfig.infoConfig.cornerTagsV2 != null) ||
                        (vennConfig.infoConfig.cornerTagsV2OutOfStock != null) ||
                        (vennConfig.infoConfig.cornerTagsV2Sale != null)
        ) {
            // Shadows the field of the same name and holds the out-of-stock image config.
            val outOfStockCornerTag = vennConfig.infoConfig.cornerTagsV2OutOfStock

            // Hidden first so an image from an earlier bind does not remain when nothing below
            // matches. showCornerTagImage makes it visible again.
            cornerTagV2ImageView.visibility = View.INVISIBLE

            // Priority is the out-of-stock image, then the sale image, then the first cornerTagsV2
            // entry whose tag is in tagsSeparated. For example, an in-stock sale product with a
            // sale config never reaches the tag list.
            if ((outOfStockCornerTag != null) && this.product.isOutOfStock(vennConfig.infoConfig)) {
                showCornerTagImage(outOfStockCornerTag.imageUrl)
            } else {
                val saleCornerTagConfig = vennConfig.infoConfig.cornerTagsV2Sale
                if ((saleCornerTagConfig != null) &&
                                this.product.lowestPricedVariationInStock?.isOnSale() == true
                ) {
                    showCornerTagImage(saleCornerTagConfig.imageUrl)
                } else {
                    vennConfig.infoConfig
                            .cornerTagsV2
                            .orEmpty()
                            .firstOrNull { this.product.tagsSeparated.contains(it.tag) }
                            ?.let { showCornerTagImage(it.imageUrl) }
                }
            }
        } else if ((vennConfig.infoConfig.productCellTags != null)) {
            // Cleared on each bind so tags from an earlier product do not accumulate.
            productCellTagLayout.removeAllViews()
            val outOfStockTagConfig =
                    vennConfig.infoConfig.productCellTags.orEmpty().firstOrNull {
                        it.type == "outOfStock"
                    }
            // The labelled run lets the returns inside forEach leave the whole block. Non-list
            // cells stop after their first tag, while list cells keep adding every match.
            run productCellTags@{
                if ((this.product.isOutOfStock(vennConfig.infoConfig)) && (outOfStockTagConfig != null)) {
                    addProductCellTag(outOfStockTagConfig)

                    // Only product list cells show more than one tag
                    if (!useListLayout) return@productCellTags
                }

                // A product with no variations counts as not on sale.
                val isOnSale = this.product.lowestPricedVariation?.isOnSale() ?: false

                vennConfig.infoConfig.productCellTags?.forEach { tagConfig: ProductCellTagConfig ->
                    if ((tagConfig.type == "sale") && isOnSale) {
                        addProductCellTag(tagConfig)

                        // Only product list cells show more than one tag
                        if (!useListLayout) return@productCellTags
                    }

                    // A config with a null tag can match only through its sale type.
                    tagConfig.tag?.let {
                        if (this.product.tagsSeparated.contains(it)) {
                            addProductCellTag(tagConfig)

                            // Only product list cells show more than one tag
                            if (!useListLayout) return@productCellTags
                        }
                    }
                }
            }
        }

        // Takes the first image config for the PDP origin. With no configs, a null URL is passed
        // to loadImageInto.
        val imageUrl = product.getImagesConfigWith(
            imagePreferenceContext,
            ScreenOrigin.PDP,
            vennConfig,
            false
        ).firstOrNull()?.url
        BasketUtils.loadImageInto(
                imageView = imageView,
                url = imageUrl,
                aspectRatio = vennConfig.infoConfig.productAspectRatio,
        )

        // Passes the first variation's id, or null when the product has no variations.
        bookmarkView.setProductId(product.id, product.variations.firstOrNull()?.variationId)
    }

    /**
     * With exactly one variation, a request is built through p_2.U0 from basketRepository, the
     * product and that variation id, then passed to showAddToBasketResult. With zero or several
     * variations, the router and product id go to p_2.U1 instead.
     */
    fun quickAddToBasket(product: Product) {
        if (product.variations.size == 1) {
            val variation = product.variations.first()
            val vennBasketItemRequest =
                    p_2.U0(basketRepository, product, variation.variationId, 0, null, null, null, false, 124)
            addToBasketViewUtil.showAddToBasketResult(vennBasketItemRequest)
        } else {
            p_2.U1(router, product.id)
        }
    }

    /**
     * Called once from init. Every size set here goes through setTextSize without a unit, so it is
     * in sp and truncated to a whole number.
     */
    fun applyTextStyles() {
        val theme = vennConfig.theme

        theme.productCellTitleLines?.let { subtitleTextView.maxLines = it.toInt() }

        theme.productCellTitleFontSize?.let { subtitleTextView.setTextSize(it.toInt().toFloat()) }

        theme.productCellTitleColor?.let { subtitleTextView.setTextColor(p_2.i1(it.color)) }

        theme.productCellTitleFontType?.let {
            typefaces.getTypefaceByName(it)?.let { subtitleTextView.typeface = it }
        }

        // Always assigned, so a false setting turns off any all-caps set by the layout.
        subtitleTextView.isAllCaps = theme.productCellTitleCapitalised

        theme.productCellPriceFontSize?.let { priceTextView.setTextSize(it.toInt().toFloat()) }

        if (vennConfig.infoConfig.productCellStyle != "singleLinePrices") {
            theme.productCellSalePriceFontSize?.let { originalPriceTextView.setTextSize(it.toInt().toFloat()) }
        }
    }

    /**
     * The composite is disposed before the base class handles detachment.
     */
    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /* Shows a corner tag (sale/ out of stock/ new) if one isn't already displayed */
    fun showCornerTag(cornerText: TextView) {

        // Both flags are read before any change. The out-of-stock tag is always shown, the sale
        // tag is blocked only by a visible out-of-stock tag, and the new tag is blocked by either
        // of the other two.
        val outOfStockVisible = outOfStockCornerTag.visibility == View.VISIBLE
        val onSaleVisible = onSaleCornerTag.visibility == View.VISIBLE
        // If a corner tag is already displayed, don't show another
        if (cornerText == outOfStockCornerTag) { // will override others
            outOfStockCornerTag.visibility = View.VISIBLE
        } else if (cornerText == onSaleCornerTag) {
            if (!(outOfStockVisible)) { // don't overwrite out of stock
                onSaleCornerTag.visibility = View.VISIBLE
            }
        } else if (cornerText == newProductCornerTag) {
            if (!(outOfStockVisible || onSaleVisible)) { // don't overwrite out of stock or sale
                newProductCornerTag.visibility = View.VISIBLE
            }
        }
    }

    fun setOriginalPriceVisible(shouldShow: Boolean) {
        // Only row type 2 is handled here; every other row type goes through ViewUtils.setVisible.
        if (productCellRowContext.rowType == 2) {
            // Row type 2 keeps the space of the hidden original price
            originalPriceTextView.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        } else {
            ViewUtils.setVisible(originalPriceTextView, shouldShow)
        }
        if (!customerApprovalService.isApprovalPending) {
            BasketUtils.setBlurEffect(originalPriceTextView)
        }
    }

    /**
     * Makes the view visible before the image arrives and enqueues a Coil ImageRequest with a 500
     * ms crossfade through k8.a_2.q. A null URL is still passed to data.
     */
    private fun showCornerTagImage(imageUrl: String?) {
        cornerTagV2ImageView.visibility = View.VISIBLE
        k8.a_2.q(cornerTagV2ImageView.context)
            .enqueue(
                ImageRequest.Builder(cornerTagV2ImageView.context).apply {
                    data(imageUrl)
                    target(cornerTagV2ImageView)
                    crossfade(500)
                }.build()
            )
    }

    /**
     * The card is its own view, so callers receive this frame rather than the inflated layout.
     */
    override fun getView(): View = this
}
