/*
 * Hosts the product list screen in a fragment. On creation it starts the view model's product and
 * category observation for the purpose given in the launch options. Its view is a Compose tree
 * that renders the view model's state and paged products. The fragment passes itself as the
 * product listener and routes cell callbacks to its own listener methods. When the fragment is
 * destroyed without a configuration change, the view model's selected and applied filters are
 * cleared.
 */
package app.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems

import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.presentation.plp.ProductsListViewModel

import analytics.ProductFeed

import app.product.cell3.ProductListener

import app.product2.ButtonLinker
import app.product2.VennConfig

import dagger.hilt.android.AndroidEntryPoint

import mediacache.ImageLoader

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import messages.DynamicInfoMessage
import messages.IntelligenceCampaignMessage

import app.navigation.AddToBasketFeedback
import navigation.NamedScreen
import app.navigation.Router
import app.navigation.Typefaces

import app.prefs.ScreenOrigin

import app.plp.ViewState

import products.ProductListComposable

import app.theme.placeholder.ResourceProvider

import timber.log.Timber

@AndroidEntryPoint
class ProductListFragment : BaseThemedFragment(), ProductListener, NamedScreen {

    /**
     * Hilt fills these fields when the fragment is attached, so they must not be read before
     * onAttach.
     */
    @Inject lateinit var buttonLinker: ButtonLinker
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var router: Router
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var addToBasketFeedback: AddToBasketFeedback
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var analytics: ProductFeed
    lateinit var activityHolder: android.app.Activity

    val viewModel: ProductsListViewModel by viewModels()
    /**
     * Read once, on first access, from the arguments under PLP_OPTIONS; if the arguments or that
     * entry are missing, the cast to a non-null type throws.
     */
    val options: ProductListFragmentOptions by lazy {
        arguments?.getParcelable<ProductListFragmentOptions>("PLP_OPTIONS") as ProductListFragmentOptions
    }

    /**
     * Reported as a top-level screen named productList.
     */
    override fun getScreenName(): String = "productList"

    override fun isNestedScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        val purpose = options.purpose
        // Each try only catches errors raised while launching; errors thrown inside
        // observeProducts or observeCategories surface in the coroutine, not in these catch
        // blocks.
        try {
            // Products and categories are observed in separate coroutines so neither waits on the
            // other. They run in the fragment's lifecycleScope, so they survive view recreation and
            // stop when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                model.observeProducts(purpose, Int.MAX_VALUE)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                model.observeCategories(purpose)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            VennComposeTheme {
                // Collection runs only while the lifecycle is at least started, and each new state
                // recomposes Content.
                val uiState by viewModel.state.collectAsStateWithLifecycle()
                Content(uiState, getMergedPaddingValues(buttonLinker))
            }
        }
    }

    @Composable
    fun Content(state: ViewState, paddingValues: PaddingValues) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
        ) {
                DynamicInfoMessage(state, router)

                IntelligenceCampaignMessage(state, options, router, resourceProvider)

                // Grid cells and list cells are styled from different screen configurations
                val styles = if (options.initialOrientation == ProductCardOrientation.VERTICAL) {
                    // Styles follow options.initialOrientation, fixed at launch, while the list's
                    // layout follows state.orientation, so a layout switch does not change which
                    // style set is used.
                    VennStyles.getStyle(vennConfig.styleConfig, ScreenConfigurations.ProductGridCell)
                } else {
                    VennStyles.getStyle(vennConfig.styleConfig, ScreenConfigurations.ProductListCell)
                }

                // The paged items are collected from viewModel.products on each composition of
                // Content, and columnSize comes from state; onQuickBuy discards its product, and
                // extraPillContent ignores the index and gives SoldOutBox an empty text when the
                // description is null.
                ProductListComposable(
                    loading = state.isLoading,
                    screenOrigin = ScreenOrigin.PLP,
                    products = viewModel.products.collectAsLazyPagingItems(),
                    productStaticContents = null,
                    typefaces = typefaces,
                    layoutDirective = state.orientation,
                    productListener = this@ProductListFragment,
                    styles = styles,
                    analyticsSender = analytics,
                    columnSize = state.chosenCustomColumnSize,
                    onFavourite = { product: ProductState -> onFavourite(product) },
                    onAddToBasket = { product: ProductState -> onAddToBasket(product) },
                    onQuickBuy = { _: ProductState -> },
                    onRemove = { product: ProductState -> onRemove(product) },
                    onQuantityChanged = { index: Int, product: ProductState -> onQuantityChanged(index, product) },
                    extraPillContent = { index: Int, product: ProductState, isSoldOut: Boolean ->
                        SoldOutBox(product, typefaces, product.scaledOrSelectedDescriptionText(options.purpose, isIntelligenceScreen = false) ?: "", isSoldOut) }
                )
            }
    }

    override fun onProductClicked(product: ProductState) {
    }

    override fun onQuantityChanged(
        index: Int,
        product: ProductState,
    ) {
    }

    override fun onFavourite(product: ProductState) {
    }

    override fun onAddToBasket(product: ProductState) {
    }

    override fun onRemove(product: ProductState) {
    }

    /**
     * This also runs on configuration changes, where the fragment-scoped view model is kept.
     * Selected and applied filters are kept then and reset only otherwise.
     */
    override fun onDestroy() {
        // With no activity attached, the comparison with true counts as not changing
        // configuration, so the filters are cleared.
        if (activity?.isChangingConfigurations != true) {
            val filterState = viewModel.filterState
            filterState.selected.clear()
            filterState.applied.clear()
        }
        super.onDestroy()
    }
}
