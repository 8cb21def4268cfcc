/*
 * Builds one basket row as a frame layout that holds an inflated item layout. Construction
 * inflates view_basket_item, checks that every required child exists and wraps the children in a
 * ProductDetailBinding. A missing child fails construction with that child's resource name.
 * Construction then adjusts the layout from the injected info config, using its height multiplier
 * and its drop-store flag. Of the injected fields, only vennConfig is read during construction.
 */
package app.basket4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.InfoConfigRepository2
import app.basket.ScreenRenderer
import bookmarks.BookmarkRepository
import com.dorravex.kaiia.R
import com.dorravex.model.shared.ImagePreferenceContext
import app.product2.PriceFormatter
import app.product2.VennConfig
import pricing.CurrencyHandler
import app.ui.binding.ProductDetailBinding
import javax.inject.Inject
import app.navigation.ProductColorResolver
import app.navigation.Router
import app.navigation.Tag2
import injection.ViewUtils
import app.view.inject.InjectableFrameLayout

class BasketItemView(context: Context) :
    InjectableFrameLayout(context, null, 0, 0, 23) {
        @Inject
        lateinit var router: Router

        @Inject
        lateinit var vennConfig: VennConfig

        @Inject
        lateinit var localFormat: PriceFormatter

        @Inject
        lateinit var typefaces: Tag2

        @Inject
        lateinit var basketRepository: ScreenRenderer

        @Inject
        lateinit var bookmarkRepository: BookmarkRepository

        @Inject
        lateinit var priceColorUtils: ProductColorResolver

        @Inject
        lateinit var currencyHandler: CurrencyHandler

        @Inject
        lateinit var imagePreferenceContext: ImagePreferenceContext

        /**
         * Assigned in init, so it is set once construction finishes.
         */
        lateinit var binding: ProductDetailBinding

        init {
            // Inflated without attaching, then added once as this view's only child.
            val view = LayoutInflater.from(getContext()).inflate(R.layout.view_basket_item, this, false)
            addView(view)

            // Looks up a required child view and fails with its resource name when it is missing.
            fun <T : View> requireChild(id: Int): T =
                view.findViewById(id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(id)),
                    )

            val addToWishlistTextView = requireChild<View>(R.id.addToWishlistTextView)
            val bookmarkView = requireChild<View>(R.id.bookmarkView)
            // The inflated root must be a ConstraintLayout, or the cast throws; it fills two slots
            // of the binding.
            val layout = view as ConstraintLayout
            val dividerView = requireChild<View>(R.id.dividerView)
            val imageView = requireChild<View>(R.id.imageView)
            val lowInStockTextView = requireChild<View>(R.id.lowInStockTextView)
            // The Space is only checked for presence and is not kept in the binding.
            requireChild<Space>(R.id.margin)
            val priceTextView = requireChild<View>(R.id.priceTextView)
            val quantityView = requireChild<View>(R.id.quantityView)
            val subtitleTextView = requireChild<View>(R.id.subtitleTextView)
            val variationTextView = requireChild<View>(R.id.variationTextView)

            binding =
                ProductDetailBinding(
                    layout,
                    addToWishlistTextView as android.widget.TextView,
                    bookmarkView as com.dorravex.ui.product.card.legacy.BookmarkView,
                    layout,
                    dividerView,
                    imageView as android.widget.ImageView,
                    lowInStockTextView as android.widget.TextView,
                    priceTextView as android.widget.TextView,
                    quantityView as com.dorravex.ui.basket.QuantityPickerView,
                    subtitleTextView as android.widget.TextView,
                    variationTextView as android.widget.TextView,
                )
            // vennConfig must already be injected when init runs, because reading an unset
            // lateinit field throws. The configured multiplier is applied to the layout for the
            // view whose id comes from binding.secondaryButton.
            ViewUtils.applyHeightMultiplier(layout,
                binding.secondaryButton.id,
                (vennConfig as InfoConfigRepository2).getInfoConfig().heightMultiplier,
            )
            // Drop stores hide the footer with GONE, so it also gives up its layout space.
            if ((vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore) {
                binding.footerView.visibility = View.GONE
            }
        }

        companion object {
            const val ITEM_FLAG = 0
        }
    }
