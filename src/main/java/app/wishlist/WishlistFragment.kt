package app.wishlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import common.SearchBarConfig
import dagger.hilt.android.internal.managers.FragmentComponentManager
import analytics.ProductFeed
import app.basket.BasketManager
import app.navigation.BaseFragment
import app.navigation.Tag2
import app.product.cell3.ProductCardView
import app.product.cell3.ProductCellFactory
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.theme.VennTheme
import app.ui.compose.LoadingIndicator
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.ui.wishlist.WishlistViewModel

/**
 * The wishlist tab (the DorsaTor pager's second page and the `bookmarks` screen): the bookmarked
 * products as product cells, two to a row, the view model taking the cells' actions. Its
 * arguments: BUNDLE_FRAGMENT_STYLE (a ToolbarStyle name, NoActionBar inside the pager),
 * SHOW_BACK_BUTTON and HIDE_NAV_BAR.
 */
class WishlistFragment : BaseFragment(), provider.ValueProvider {

    /** Set by the activity graph before the view is created, as for the other screens. */
    lateinit var vennConfig: VennConfig
    lateinit var productCardProvider: ProductCellFactory
    lateinit var buttonLinker: ButtonLinker
    lateinit var typefaces: Tag2
    lateinit var analytics: ProductFeed
    lateinit var basketService: BasketManager

    val viewModel: WishlistViewModel by viewModels()

    /** The product cells' actions go to the view model. */
    val interactionListener: WishlistViewModel
        get() = viewModel

    /** Called by the toolbar's back button; the pager sets it to leave the sheet. */
    var onBackPressed: (() -> Unit)? = null

    /** The toolbar style's name, from BUNDLE_FRAGMENT_STYLE. */
    val toolbarStyle: MutableState<Any?> = mutableStateOf("SearchBar")

    /** Whether the list is in its editing (remove) mode. */
    val isEditing: MutableState<Any?> = mutableStateOf(false)

    override fun getScreenName(): String = "wishlist"

    /** The view models come from the activity graph's factories (Hilt's fragment factory), as for the injected fragments. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SearchBarConfig.wrapViewModelFactory(this, super.defaultViewModelProviderFactory)

    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The fragment's component under the activity graph (Hilt's entry points read it). */
    override fun provideValue(): Any = componentManager.generatedComponent()

    /** Takes its fields from the fragment's component under the activity graph. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (::vennConfig.isInitialized) return
        val component = provideValue() as ActivityComponent
        val app = component.appComponent
        val activity = component.activityComponentImpl
        vennConfig = app.vennConfigProvider.get() as VennConfig
        buttonLinker = activity.buttonLinkerProvider.get() as ButtonLinker
        typefaces = activity.provideTypefaces()
        analytics = app.productFeedProvider.get() as ProductFeed
        basketService = app.basketServiceProvider.get()
        productCardProvider = ProductCellFactory(vennConfig, typefaces as app.ui4.FontTypefaces, analytics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("BUNDLE_FRAGMENT_STYLE")?.let { toolbarStyle.value = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                VennTheme(vennConfig) {
                    val state = viewModel.uiState.collectAsState().value
                    if (state.isLoading) {
                        Box(Modifier.fillMaxSize()) { LoadingIndicator(Modifier.align(Alignment.Center)) }
                    } else {
                        val style = vennConfig.getInfoConfig().screenConfigurations[ScreenConfigurations.ProductListCell]
                            ?: VennStyles.Hypatia
                        val options = vennConfig.getInfoConfig().productCellOptionsConfiguration.wishlist
                        LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp)) {
                            items(state.items, key = { it.id }) { product ->
                                AndroidView(
                                    factory = { context ->
                                        val cell = productCardProvider.createCell(context, ProductCardOrientation.VERTICAL, style, options)
                                        cell.view.apply { tag = cell }
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    update = { view -> (view.tag as ProductCardView).bind(product, viewModel) },
                                )
                            }
                        }
                    }
                }
            }
        }
}
