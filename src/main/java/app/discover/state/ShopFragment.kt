/*
 * Hosts the shop screen as a Compose view and reads its launch options lazily from the fragment
 * arguments. onCreate turns smart search on when the screen is opened from a V component or with
 * the tab smart search flag, and it seeds the search placeholder. onDestroyView turns smart search
 * off again. Extension functions in this package read the internal arguments to drive category
 * selection and refresh.
 */
package app.discover.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.analytics.VennAnalytics
import app.compose.screens.ShopScreen
import app.di.InfoConfigRepository2
import app.navigation.AvailabilityCheck
import app.navigation.NavigationHelper
import app.navigation.Router
import app.navigation.ToolbarStyle
import app.plp.ProductStateMapper
import app.product.cell3.ProductCellFactory
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.productlist.BasketProductActions
import app.storepassword.FragmentGetter
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.ui.discover.ShopViewModel
import kotlinx.coroutines.flow.update

class ShopFragment :
    BaseFragment(), AvailabilityCheck {
    lateinit var settings: VennSharedPreferences

    lateinit var navigation: ProductCellFactory

    lateinit var basketProductActions: BasketProductActions

    lateinit var fragmentGetter: FragmentGetter

    lateinit var vennConfig: VennConfig

    lateinit var router: Router

    lateinit var productStateMapper: ProductStateMapper

    lateinit var analytics: VennAnalytics

    lateinit var navigationHelper: NavigationHelper

    lateinit var buttonLinker: ButtonLinker

    /**
     * Stays null when the argument is absent or is not an Int, and ApplyCategorySelection then
     * skips tab handling.
     */
    internal val selectedTabIndex: Int? by lazy {
        arguments?.get("BUNDLE_SELECTED_TAB_INDEX") as? Int
    }

    internal val fragmentStyle: ToolbarStyle by lazy {
        arguments?.get("BUNDLE_FRAGMENT_STYLE") as? ToolbarStyle ?: ToolbarStyle.SearchBar
    }

    internal val selectedCategory: String? by lazy {
        arguments?.get("BUNDLE_SELECTED_CATEGORY") as? String
    }

    private val containerId: Int by lazy {
        arguments?.get("BUNDLE_CONTAINER_ID") as? Int ?: 0
    }

    internal val comeFromVComponent: Boolean by lazy {
        arguments?.get("BUNDLE_COME_FROM_V_COMPONET") as? Boolean ?: false
    }

    internal val goToSmartSearch: Boolean by lazy {
        arguments?.get("BUNDLE_GO_TO_SMART_SEARCH") as? Boolean ?: false
    }

    private val tabSmartSearch: Boolean by lazy {
        arguments?.get("BUNDLE_TAB_SMART_SEARCH") as? Boolean ?: false
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get these same instances;
     * requireActivity throws if the fragment is accessed while detached.
     */
    internal val categoryViewModel: CategoryViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    internal val shopViewModel: ShopViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun getScreenName(): String = "shop"

    /**
     * The screen counts as available only when it is launched from a V component.
     */
    override fun isAvailable(): Boolean = comeFromVComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shopViewModel.applySmartSearch(comeFromVComponent || tabSmartSearch)
        // vennConfig is lateinit and must be set before onCreate; if it is not an
        // InfoConfigRepository2, the cast throws ClassCastException.
        val config = vennConfig as InfoConfigRepository2
        // The placeholder falls back from the shop theme's search bar text to the general search
        // placeholder, then to the search string resource.
        val theme = VennStyles.getTheme(
            config.theme2.shopTheme,
            config.infoConfig,
            ScreenConfigurations.Shop
        ).theme as ShopTheme?
        val searchPlaceholder = theme
            ?.navigationBarTheme
            ?.searchBarTheme
            ?.placeholder
            ?.text
            ?: config.theme2.searchPlaceholder
            ?: getString(R.string.search)
        shopViewModel.stateFlow.update {
            it.copy(searchPlaceholder = searchPlaceholder)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ShopScreen(this@ShopFragment)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, because the activity-scoped view model outlives this view and
        // would otherwise keep smart search on.
        shopViewModel.applySmartSearch(false)
        super.onDestroyView()
    }
}
