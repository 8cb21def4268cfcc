/*
 * Builds one basket row: it inflates one of two row layouts, binds the child views to fields and
 * styles them once, during construction. Every config value is read through vennConfig cast to
 * InfoConfigRepository2, and typeface names are resolved through typefaces cast to FontTypefaces.
 * Styling comes from a DorsaTorThemeConfig when the theme has one, and from legacy Theme2 values
 * otherwise. The variation and text-wishlist click listeners read basketItem when they fire, not
 * when they are attached, so basketItem must be assigned before the row can be tapped.
 */
package app.basket4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.basket7.BasketRepository
import app.basket.ProductBasketItem
import app.bookmark.BookmarkRepository
import app.di.InfoConfigRepository2
import app.navigation.Router
import app.navigation.Tag2
import app.product2.CurrencySelectedService
import app.product2.PriceFormatter
import app.product2.VennConfig
import com.dorravex.ui.product.card.legacy.CellViewUtils as TextViewUtils
import app.ui4.FontTypefaces
import app.util.ViewFinder
import app.view.inject.InjectableFrameLayout
import com.dorravex.kaiia.R
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.theme.basket.DorsaTorThemeConfig
import com.dorravex.ui.basket.ProductVariationButton
import com.dorravex.ui.basket.QuantityPickerView
import com.dorravex.ui.product.card.legacy.BookmarkView
import injection.ViewUtils
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import pricing.CurrencyHandler

/**
 * The init block below already reads vennConfig, router and typefaces. These injected fields must
 * therefore be populated while the superclass constructor runs, because nothing else runs before a
 * subclass init block. If one is not set, reading it throws UninitializedPropertyAccessException.
 */
class BasketItemView2(context: Context) : InjectableFrameLayout(context, null, 0, 0, 24) {

    @Inject
    lateinit var basketRepository: BasketRepository
    @Inject
    lateinit var bookmarkRepository: BookmarkRepository
    @Inject
    lateinit var currencySelectedService: CurrencySelectedService
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext
    @Inject
    lateinit var localFormat: PriceFormatter
    @Inject
    lateinit var currencyHandler: CurrencyHandler
    @Inject
    lateinit var typefaces: Tag2

    /**
     * Backing field for basketItem. It has no default, so a listener that fires before basketItem
     * is set throws UninitializedPropertyAccessException.
     */
    private lateinit var productRepository: ProductBasketItem

    /** The basket line this view shows (its click listeners read it). */
    var basketItem: ProductBasketItem
        get() = productRepository
        set(value) { productRepository = value }

    /**
     * Holds the inflated root itself, assigned from the cast at the root-as-ConstraintLayout line.
     * Both row layouts must therefore use ConstraintLayout as their root.
     */
    lateinit var clickableLayout: ConstraintLayout

    lateinit var imageView: ImageView
    lateinit var subtitleTextView: TextView
    lateinit var priceTextView: TextView
    private lateinit var salePriceTextView: TextView
    lateinit var originalPriceTextView: TextView

    private lateinit var productVariationButton: ProductVariationButton
    lateinit var bookmarkView: BookmarkView
    private lateinit var addToWishlistTextView: TextView
    private lateinit var quantityView: QuantityPickerView
    private lateinit var discountAmountTextView: TextView
    private lateinit var lowInStockTextView: TextView
    private lateinit var dividerView: View

    init {
        // Only the exact string "v2Reversed" picks the reversed layout. Any other value, such as
        // "v2reversed" or "v1", falls back to the standard v2 layout. Both layouts must contain
        // every id looked up below.
        val layoutId = if ((vennConfig as InfoConfigRepository2).getInfoConfig().basketCellStyle == "v2Reversed") {
            R.layout.view_basket_item_v2_reversed
        } else {
            R.layout.view_basket_item_v2
        }
        // Passing this as the parent with attachToRoot false lets the inflater build layout params
        // suited to this FrameLayout. The root is then attached explicitly by addView.
        val root = LayoutInflater.from(this.context).inflate(layoutId, this, false)
        addView(root)

        // Every child looked up here must exist in the inflated layout.
        fun requireChild(id: Int): View =
            ViewFinder.findChildViewById(id, root)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val addToWishlist = requireChild(R.id.addToWishlistTextView) as TextView
        val bookmark = requireChild(R.id.bookmarkView) as BookmarkView
        val layout = root as ConstraintLayout
        val discountAmount = requireChild(R.id.discountAmountTextView) as TextView
        val divider = requireChild(R.id.dividerView)
        val image = requireChild(R.id.imageView) as ImageView
        val lowInStock = requireChild(R.id.lowInStockTextView) as TextView
        // The Space is fetched only to check that it exists and is a Space. A missing view, or one
        // of another type, makes construction fail here.
        requireChild(R.id.margin) as Space
        val originalPrice = requireChild(R.id.originalPriceTextView) as TextView
        val price = requireChild(R.id.priceTextView) as TextView
        val variationButton = requireChild(R.id.productVariationButton) as ProductVariationButton
        val quantity = requireChild(R.id.quantityView) as QuantityPickerView
        val salePrice = requireChild(R.id.salePriceTextView) as TextView
        val subtitle = requireChild(R.id.subtitleTextView) as TextView

        clickableLayout = layout
        imageView = image
        productVariationButton = variationButton
        quantityView = quantity
        originalPriceTextView = originalPrice
        addToWishlistTextView = addToWishlist
        priceTextView = price
        subtitleTextView = subtitle
        discountAmountTextView = discountAmount
        bookmarkView = bookmark
        salePriceTextView = salePrice
        lowInStockTextView = lowInStock
        dividerView = divider

        // This must run after imageView is assigned, because it passes imageView.id to identify
        // the image inside clickableLayout.
        ViewUtils.applyHeightMultiplier(clickableLayout, imageView.id, (vennConfig as InfoConfigRepository2).getInfoConfig().heightMultiplier)

        productVariationButton.setupUsingTagTheme(false)
        // The product id is read at click time, so the router gets whichever item basketItem holds
        // when the tap happens.
        productVariationButton.setOnClickListener {
            router.showVariationSelector(productRepository.product.id)
        }

        // Set theme
        val dorsaTorTheme = (vennConfig as InfoConfigRepository2).getTheme2().dorsaTorTheme
        // A non-null dorsaTorTheme replaces all of the legacy Theme2 styling in the else
        // branch. Only the drop-store check below applies to both paths.
        if (dorsaTorTheme != null) {
            setupWithNewTheme(dorsaTorTheme)
        } else {
            // Set strikethrough on prices (except discount amount)
            if ((vennConfig as InfoConfigRepository2).getTheme2().basketDisplayPercentageOff == false) {
                TextViewUtils.strikeThrough(originalPriceTextView)
            }

            // Bookmark or Add to Wishlist
            if ((vennConfig as InfoConfigRepository2).getInfoConfig().basketBookmarks && (vennConfig as InfoConfigRepository2).getInfoConfig().basketBookmarkStyle == "text") {
                // This branch runs only when basketBookmarks is true, so the call always makes the
                // text visible. With style "text" the text link is shown, and with "icon" the
                // bookmark icon is shown. Any other style, or bookmarks turned off, touches
                // neither view.
                ViewUtils.setVisible(addToWishlistTextView, (vennConfig as InfoConfigRepository2).getInfoConfig().basketBookmarks)
                addToWishlistTextView.setOnClickListener { bookmarkRepository.toggleProductBookmark(productRepository.product) }
            } else if ((vennConfig as InfoConfigRepository2).getInfoConfig().basketBookmarks && (vennConfig as InfoConfigRepository2).getInfoConfig().basketBookmarkStyle == "icon") {
                bookmarkView.visibility = VISIBLE
            }

            // Price TextView
            (vennConfig as InfoConfigRepository2).getTheme2().basketPriceFontType?.let { font ->
                (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                    priceTextView.typeface = it
                }
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketProductPriceFontSize?.let { size ->
                priceTextView.setTextSize(size.toInt().toFloat())
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketProductPriceColor?.color?.let { color ->
                priceTextView.setTextColor(p_2.i1(color))
            }

            // Subtitle TextView
            (vennConfig as InfoConfigRepository2).getTheme2().basketProductTitleFontType?.let { font ->
                (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                    subtitleTextView.typeface = it
                }
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketProductTitleFontSize?.let { size ->
                subtitleTextView.setTextSize(size.toInt().toFloat())
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketProductTitleColor?.color?.let { color ->
                subtitleTextView.setTextColor(p_2.i1(color))
            }

            // Table Cell Price TextViews
            (vennConfig as InfoConfigRepository2).getTheme2().basketCellPriceFontType?.let { font ->
                (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                    priceTextView.typeface = it
                    originalPriceTextView.typeface = it
                    discountAmountTextView.typeface = it
                }
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketCellPriceFontSize?.let { size ->
                priceTextView.setTextSize(size.toInt().toFloat())
                originalPriceTextView.setTextSize(size.toInt().toFloat())
                discountAmountTextView.setTextSize(size.toInt().toFloat())
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketCellPriceFontColor?.color?.let { color ->
                priceTextView.setTextColor(p_2.i1(color))
                originalPriceTextView.setTextColor(p_2.i1(color))
                discountAmountTextView.setTextColor(p_2.i1(color))
            }
            (vennConfig as InfoConfigRepository2).getTheme2().saleColor?.color?.let { hex ->
                originalPriceTextView.setTextColor(p_2.i1(hex))
                discountAmountTextView.setTextColor(p_2.i1(hex))
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketCellProductTitleFontType?.let { font ->
                (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                    subtitleTextView.typeface = it
                }
            }

            (vennConfig as InfoConfigRepository2).getTheme2().basketCellProductTitleFontSize?.let { size ->
                subtitleTextView.setTextSize(size.toInt().toFloat())
            }
            (vennConfig as InfoConfigRepository2).getTheme2().basketCellProductTitleFontColor?.color?.let { color ->
                subtitleTextView.setTextColor(p_2.i1(color))
            }

            // Unlike the nullable settings above, this one is assigned unconditionally in the
            // legacy path, so it always overrides the layout's all-caps setting.
            subtitleTextView.isAllCaps = (vennConfig as InfoConfigRepository2).getTheme2().basketCellCapitalizeProductTitle
        }

        // This check runs after either theme path, so drop stores hide the quantity picker
        // regardless of which styling was applied.
        if ((vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore)
            quantityView.visibility = GONE

    }

    /**
     * Styles the item from DorsaTorThemeConfig. Each property is applied only when non-null.
     * A typeface name the lookup does not resolve leaves the current typeface unchanged.
     */
    private fun setupWithNewTheme(config: DorsaTorThemeConfig) {
        // Here the original price is always struck through, with no basketDisplayPercentageOff
        // check as in the legacy path.
        TextViewUtils.strikeThrough(originalPriceTextView)

        config.displayShadowOnCells?.let {
        }

        // Set TextViews
        config.priceColor?.let { color ->
            priceTextView.setTextColor(p_2.i1(color.color))
        }
        config.priceFontType?.let { font ->
            (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                priceTextView.typeface = it
            }
        }
        // There is no integer truncation step here, unlike the legacy sizes, so the value goes to
        // setTextSize after only a toFloat conversion.
        config.priceFontSize?.let { size ->
            priceTextView.setTextSize(size.toFloat())
        }

        // The sale price view is styled only in this path; the legacy branch never touches
        // salePriceTextView.
        config.onSalePriceFontColor?.let { color ->
            salePriceTextView.setTextColor(p_2.i1(color.color))
        }
        config.onSalePriceFontType?.let { font ->
            (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                salePriceTextView.typeface = it
            }
        }
        config.onSalePriceFontSize?.let { size ->
            salePriceTextView.setTextSize(size.toFloat())
        }

        // Original price styling set here is independent of the sale price. Either can be set
        // without the other.
        config.originalPriceFontColor?.let { color ->
            originalPriceTextView.setTextColor(p_2.i1(color.color))
        }
        config.originalPriceFontType?.let { font ->
            (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                originalPriceTextView.typeface = it
            }
        }
        config.originalPriceFontSize?.let { size ->
            originalPriceTextView.setTextSize(size.toFloat())
        }

        // The percentage settings style discountAmountTextView, the same view the legacy path
        // styles from the cell price and saleColor values.
        config.percentageFontColor?.let { color ->
            discountAmountTextView.setTextColor(p_2.i1(color.color))
        }
        config.percentageFontType?.let { font ->
            (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                discountAmountTextView.typeface = it
            }
        }
        config.percentageFontSize?.let { size ->
            discountAmountTextView.setTextSize(size.toFloat())
        }

        config.brandColor
        config.brandFontType?.let { font ->
            (typefaces as FontTypefaces).getTypefaceByName(font)
        }
        config.brandFontSize?.toFloat()

        // The product title settings style subtitleTextView, which the legacy path styles from the
        // title and cell title settings.
        config.productTitleColor?.let { color ->
            subtitleTextView.setTextColor(p_2.i1(color.color))
        }
        config.productTitleFontType?.let { font ->
            (typefaces as FontTypefaces).getTypefaceByName(font)?.let {
                subtitleTextView.typeface = it
            }
        }
        config.productTitleFontSize?.let { size ->
            subtitleTextView.setTextSize(size.toFloat())
        }

        // Whenever a DorsaTorThemeConfig is present, the variation button is hidden. This happens
        // after its click listener is attached in init, so the listener stays set on a hidden
        // button.
        productVariationButton.visibility = GONE
    }

    companion object {

        private const val DEFAULT_FLAGS = 0
    }

}
