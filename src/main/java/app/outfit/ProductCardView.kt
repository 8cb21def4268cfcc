/*
 * Shows one product as a card: the constructor inflates the card layout and wires its image and
 * subtitle clicks, and setupWithProduct then fills it with a Product. That method stores the
 * product, sizes the image area, starts the first image load and hands off to
 * setupVariationSelector. setupVariationSelector asks the shared ModularProductViewModel for the
 * product, writes the name and price, and rebuilds the variation selector container. Clicks read
 * the stored product back through ClickActionListener, so a card tapped before setupWithProduct
 * does nothing.
 */
package app.outfit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.category.worker.VariantSelectorView
import app.compose.ComposableLambdas
import app.currency.ProductPricing
import app.di.InfoConfigRepository2
import injection.ViewUtils
import app.navigation.Router
import app.prefs.ScreenOrigin
import app.product2.ButtonLinker
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.ui.binding.CardButtonBinding
import app.ui.components.ModuleFactory
import app.view.inject.InjectableFrameLayout
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.ui.views.VennButton
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import k8.ImageLoaders
import pricing.CurrencyHandler
import timber.log.Timber
import v8.ImageRequestBuilder

class ProductCardView(context: Context) : InjectableFrameLayout(context, null, 0, 0, 21) {
    /**
     * Each injected field is lateinit and must be filled before setupWithProduct runs, because
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var moduleFactory: ModuleFactory

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var currencyHandler: CurrencyHandler

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    // Scoped to the hosting fragment when there is one, otherwise to the activity.
    private val viewModel: ModularProductViewModel by lazy { try {
        findFragment<Fragment>().viewModels<ModularProductViewModel>()
    } catch (e: IllegalStateException) {
        // findFragment throws IllegalStateException when no fragment hosts this view. A
        // FragmentContextWrapper is unwrapped to its activity, and any other context fails
        // on first use.
        when (this.context) {
            is FragmentContextWrapper ->
                ((this.context as FragmentContextWrapper).baseContext as AppCompatActivity)
                    .viewModels<ModularProductViewModel>()
            is AppCompatActivity -> (this.context as AppCompatActivity).viewModels<ModularProductViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }.value }

    /**
     * Assigned once in init; every later method reaches the inflated views only through this
     * binding.
     */
    private lateinit var binding: CardButtonBinding

    /**
     * Null until setupWithProduct; ClickActionListener returns early while it is null.
     */
    var product: Product? = null

    init {
        // Inflated without attaching and then added by hand, so the layout's root becomes the
        // single child of this FrameLayout.
        val root = LayoutInflater.from(this.context).inflate(R.layout.view_outfit_picker_card, this, false)
        addView(root)
        // Each required child is looked up once here, and a missing one fails construction with
        // that view's resource name in the message.
        val addToBagButton = root.findViewById<VennButton>(R.id.addToBagButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.addToBagButton),
            )
        val priceTextView = root.findViewById<TextView>(R.id.productCardPriceTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.productCardPriceTextView),
            )
        val titleTextView = root.findViewById<TextView>(R.id.productCardTitleTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.productCardTitleTextView),
            )
        val imageConstraintLayout = root.findViewById<ConstraintLayout>(R.id.productImageConstraintLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.productImageConstraintLayout),
            )
        val imageView = root.findViewById<ImageView>(R.id.productImageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.productImageView),
            )
        val variationContainerLayout = root.findViewById<FrameLayout>(R.id.productVariationSelectorContainerLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.productVariationSelectorContainerLayout),
            )
        // The cast requires the layout's root element to be a CardView, otherwise construction
        // throws ClassCastException.
        binding = CardButtonBinding(
            root as CardView,
            addToBagButton,
            priceTextView,
            titleTextView,
            imageConstraintLayout,
            imageView,
            variationContainerLayout,
        )
        // Both listeners open the same product; only the action number passed to each differs.
        imageView.setOnClickListener(ClickActionListener(0, this))
        binding.subtitleView.setOnClickListener(ClickActionListener(1, this))
    }

    /**
     * Reads the view model lazily here, so the fragment or activity lookup happens on the first
     * call rather than at construction.
     */
    private fun setupVariationSelector(product: Product) {
        viewModel.launchProductRequest(product.id, null)
        // Clearing first keeps repeated calls on a reused card from stacking a second set of
        // selectors.
        binding.frameLayout.removeAllViews()
        val singleVariationSelector = (vennConfig as InfoConfigRepository2)
            .getProductPages()
            .filter { it.moduleType == ModuleType.VSingleVariationSelector }
        (binding.subtitleView as TextView).text = product.name
        // Prices from the first variation, or passes null when the product has none.
        val selectedVariation =
            product.variations.getOrNull(0)
        val variationDisplayPrice =
            (currencyHandler as ProductPricing)
                .getVariationDisplayPrice(
                    product,
                    selectedVariation,
                )
        // A zero or negative price leaves the title text unchanged, so a reused card keeps
        // whatever price it showed before.
        if (variationDisplayPrice.toDouble() > 0.0) {
            val price = localFormat.format(
                null,
                variationDisplayPrice,
            )
            binding.titleView.text = price
        }
        singleVariationSelector.forEach { moduleConfig ->
            val viewContext = context
            // If building a selector throws, the error is logged and a plain View is used instead,
            // which the check below then skips.
            val reactView = moduleFactory.run {
                try {
                    when (moduleConfig.moduleType) {
                        ModuleType.VSingleVariationSelector -> VariantSelectorView(viewContext, false)
                        else -> FrameLayout(viewContext)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    View(viewContext)
                }
            }

            reactView.let {
                // Only a VariantSelectorView is bound and added, so a fallback View or FrameLayout
                // never reaches the container.
                if (it is VariantSelectorView) {
                    it.bind(moduleConfig, ScreenOrigin.PDP)
                    binding.frameLayout.addView(it)
                }
            }
        }
    }

    /**
     * Stores the product before anything else, so clicks work even if a later step throws.
     */
    fun setupWithProduct(product: Product) {
        this.product = product
        ViewUtils.applyHeightMultiplier(
            binding.productImageConstraintLayout,
            R.id.productImageView,
            (vennConfig as InfoConfigRepository2).infoConfig.heightMultiplier,
        )
        // Only the first image config is used, and nothing is loaded when that config has no URL.
        ComposableLambdas.imageConfigsFor(
            product = product,
            imagePreferenceContext = imagePreferenceContext,
            screenOrigin = ScreenOrigin.PDP,
            vennConfig = vennConfig,
            shouldPreferProductImage = false,
        ).getOrNull(0)?.let { imageConfig ->
            imageConfig.url?.let { url ->
                with(binding.imageView as ImageView) {
                    val imageLoader = ImageLoaders.loaderFor(context)
                    val request = ImageRequestBuilder(context).apply {
                        data(url)
                        target(this@with)
                        size("500")
                    }.build()

                    imageLoader.load(request)
                }
            }
        }
        // Runs last, after the image request has been started.
        setupVariationSelector(product)
    }
}
