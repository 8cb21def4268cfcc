/*
 * Builds the home screen from a view-binding layout. The toolbar, search bar, logo and floating
 * support button are set up from the config and theme, and a Compose area hosts the homepage
 * modules. onCreateView inflates and keeps the binding. onViewCreated then sets up the primary or
 * secondary toolbar, installs the Compose content, picks a floating button and asks the view model
 * to launch the homepage. HomeScreen collects the view model's homepage state and shows it either
 * as a horizontal pager of sections or as one scrolling column of module items, inside a
 * variations bottom sheet. The composables write the switcher, nav logo and blog icon back into
 * the views through the shared binding field, which is null outside the view lifecycle, so those
 * helpers do nothing then.
 */
package home

import app.homepage.HomepageState
import app.homepage.MultiSectionState
import app.homepage.PrimarySectionState
import app.homepage.SecondarySectionState
import app.homepage.logo
import app.homepage.switcher
import analytics.Analytics
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import arguments.argument
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import app.navigation.AvailabilityCheck
import app.navigation.Router
import common.Typefaces
import app.product2.ButtonLinker
import app.product2.LocaleProvider
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.kaiia.databinding.FragmentHomeBinding as SearchScreenBinding
import extensions.putBoolean
import extensions.setVisible
import helpdesk.ZendeskSupport
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import modules.ModuleItem
import pricing.CurrencyHandler
import app.product.cell3.ProductListener
import app.theme.placeholder.ResourceProvider
import rx.applySchedulers
import support.ApplicationIdResolver
import timber.log.Timber
import app.ui4.HomepageSwitcherRouter
import injection.ViewUtils
import ui.VariationsBottomSheet
import ui.backgroundHex

class HomeFragment : CardSizeFill(), AvailabilityCheck, ProductListener {

    /**
     * Read from the fragment arguments under this key. True sends onViewCreated down the secondary
     * toolbar branch and skips the floating support button entirely.
     */
    private val isSecondaryHomepage: Boolean by argument("BUNDLE_IS_SECONDARY_HOMEPAGE")

    /**
     * Used only on the secondary homepage, where it becomes the toolbar title text.
     */
    private val secondaryHomepageTitle: String? by argument("BUNDLE_SECONDARY_HOMEPAGE_TITLE")

    /**
     * Only an explicit false hides the logo and shows the title. Null and true both keep the logo
     * visible and the title gone.
     */
    private val useSecondaryNavBar: Boolean? by argument("BUNDLE_SECONDARY_USE_HOMEPAGE_NAV_BAR")

    /**
     * Parsed with toInt() as the first page of the multi-section pager. Null starts at page 0, and
     * a non-numeric string throws NumberFormatException when the pager state is first remembered.
     */
    private val homepagePayload: String? by argument("BUNDLE_HOMEPAGE_PAYLOAD")

    /**
     * Scoped to this fragment by viewModels(). It supplies the homepageState flow that HomeScreen
     * collects and is told to launch the homepage in onViewCreated.
     */
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. Composable effects can run the bind
     * helpers after it is cleared, so those helpers read it with safe calls. onViewCreated asserts
     * it instead.
     */
    private var binding: SearchScreenBinding? = null
    /**
     * These dependencies are never assigned here and must be set before onViewCreated runs.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var typefaces: Typefaces
    lateinit var vennConfig: VennConfig
    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var bindingHandler: ResourceProvider
    lateinit var router: Router
    lateinit var analytics: Analytics
    lateinit var media3Cache: CacheDataSource.Factory
    lateinit var localeProvider: LocaleProvider
    lateinit var localeSharedPreferences: LocaleSharedPreferences
    lateinit var currencyHandler: CurrencyHandler
    lateinit var localFormat: PriceFormatter
    lateinit var buttonLinker: ButtonLinker
    lateinit var homePageRouter: HomepageSwitcherRouter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        val binding = SearchScreenBinding.inflate(
            inflater,
            container,
            false
        )
        // Kept so onViewCreated and the bind helpers can reach the views after this method
        // returns.
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        // The composition is disposed before the binding is dropped. This cancels the
        // LaunchedEffects that call the bind helpers, so they stop writing to views that are going
        // away.
        binding?.composableContent?.disposeComposition()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // onDestroyView has already released the composition and nulled the binding, so the bind
        // helpers are no-ops from then on.
        binding?.composableContent?.disposeComposition()
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert here because onCreateView always stores the binding before onViewCreated
        // is called.
        val binding = binding!!

        val toolbarLogo = binding.toolbarLogo
        val appBarLayout = binding.appBarLayout
        if (!isSecondaryHomepage) {
            // This flag picks one of two headers. True shows searchBarView and hides toolbarLogo,
            // and false does the reverse.
            val useComposeVariant = vennConfig.getConfig().homepageSearchNavigationBar
            val searchBarView = binding.searchBarView
            searchBarView.setVisible(useComposeVariant)
            toolbarLogo.setVisible(!useComposeVariant)
            if (useComposeVariant) {
                // The cast is to a nullable ImageView, so a null search bar binding or a null
                // action view skips the show step. An action view of another type would throw
                // ClassCastException.
                val imageView = searchBarView.binding?.actionView as ImageView?
                if (imageView != null) {
                    imageView.setVisible(true)
                }
                // The search bar theme style is applied only when the theme defines the enabled
                // setting. Otherwise the bar keeps its default look.
                vennConfig.getTheme()
                    .homepageTheme?.navigationBar?.searchBar?.enabled?.let {
                        searchBarView.setHomePageThemeStyle(it)
                    }
            }
            // When the theme has no homepage logo, toolbarLogo keeps whatever image the layout
            // gives it.
            vennConfig.getTheme().homepageLogo?.let {
                ViewUtils.loadLogo(it, toolbarLogo)
            }

            // This check runs after the choice above and overrides it. With the flag on, the app
            // bar, search bar and standard toolbar are all gone whichever header was picked.
            if (vennConfig.getConfig().hideHomepageNavigationBar) {
                appBarLayout.visibility = View.GONE
                searchBarView.visibility = View.GONE
                binding.standardToolbarLayout.visibility = View.GONE
            }
        } else {
            // Secondary Homepage
            appBarLayout.visibility = View.VISIBLE
            // Use Secondary Navigation Bar if required
            toolbarLogo.visibility = if (useSecondaryNavBar == false) View.GONE else View.VISIBLE
            // The title is visible exactly when the logo is hidden. For example,
            // useSecondaryNavBar false gives logo GONE and title VISIBLE, while null gives the
            // opposite.
            binding.toolbarTitle.visibility = if (useSecondaryNavBar == false) View.VISIBLE else View.GONE
            // A null title shows as an empty string.
            binding.toolbarTitle.text = secondaryHomepageTitle.orEmpty()
            // The secondary title always uses the "regular" typeface, whatever the theme sets.
            binding.toolbarTitle.typeface = typefaces.getTypefaceByName("regular")
        }

        // Runs only when the theme defines a navigation bar background colour. Otherwise the app
        // bar keeps its layout background. This applies to both primary and secondary homepages.
        vennConfig.getTheme().homepageTheme?.navigationBar?.backgroundColor?.let {
            appBarLayout.setBackgroundColor(
                kotlin.jvm.internal.p_2.h1(
                    requireActivity().getColor(
                        R.color.brand
                    ), it
                )
            )
        }

        // The Compose tree is attached after the toolbar views are set up, because its effects
        // later change the switcher, logo and blog icon in that toolbar.
        binding.composableContent.setContent {
            HomeScreen()
        }

        // Only show on the primary home page
        if (!isSecondaryHomepage) {
            // The support button chain runs only on the primary homepage. On a secondary homepage
            // the floating buttons keep their layout visibility.
            chooseFloatingButtonToShow(binding)
        }

        val viewModel = homeViewModel
        // Starts loading the state that HomeScreen collects, passing whether this is the secondary
        // homepage.
        viewModel.launchHomepage(isSecondaryHomepage)
        Timber.e("Requesting refresh of info config on homepage start")
        // Subscribes to the router's current homepage stream, ignoring its items and only logging
        // errors. Adding the disposable to lifecycleDisposables ties the subscription to the
        // fragment's lifecycle.
        val disposable = homePageRouter.currentHomepage
            .applySchedulers()
            .subscribe(
                {
                }, {
                    Timber.e(it)
                }
            )
        lifecycleDisposables.add(disposable)

        // The early-access flag is treated as one-shot. When it is found true it is written back
        // as false, so the next homepage start reads false.
        if (vennSharedPreferences.preferences.getBoolean(
                "isEarlyAccessSuccess",
                false
            )
        ) {
            putBoolean(
                vennSharedPreferences.preferences,
                "isEarlyAccessSuccess",
                false
            )
        }
    }

    /**
     * Root composable. The scroll offset and its nested-scroll connection are remembered so they
     * survive recomposition, and the connection is handed this fragment along with the offset.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun HomeScreen() {
        val scrollOffset = remember { mutableFloatStateOf(0f) }
        val scrollConnection = remember { ScrollOffsetConnection(scrollOffset, this) }
        // HomepageState.Initial is the value used until the view model's flow emits for the first
        // time.
        val homepageState = homeViewModel.homepageState.collectAsState(HomepageState.Initial)
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState()
        // The bottom sheet lists the variations of the selected product from whichever section
        // state is current. No selection, or any other kind of state, gives an empty list.
        val variations = when (homepageState.value) {
            is PrimarySectionState ->
                (homepageState.value as PrimarySectionState).selectedProductState?.variations
                    ?: emptyList()

            is SecondarySectionState ->
                (homepageState.value as SecondarySectionState).selectedProductState?.variations
                    ?: emptyList()

            is MultiSectionState ->
                (homepageState.value as MultiSectionState).selectedProductState?.variations
                    ?: emptyList()

            else -> emptyList()
        }
        // Both dismiss callbacks hide the sheet from a coroutine, because SheetState.hide is a
        // suspend function and cannot be called directly from a click handler.
        VariationsBottomSheet(
            sheetState,
            variations,
            { scope.launch { sheetState.hide() } },
            { scope.launch { sheetState.hide() } },
        ) {
            // Nested scroll events from the module content pass through scrollConnection before
            // and after the inner scrollables consume them.
            Box(modifier = Modifier.nestedScroll(scrollConnection)) {
                // A MultiSectionState goes to the pager. Every other state goes to
                // HomepageModules, which draws only primary and secondary states.
                when (val state = homepageState.value) {
                    is MultiSectionState ->
                        MultiHomepageContent(state, state.switcher, state.logo, sheetState)

                    else ->
                        HomepageModules(state, state.switcher, state.logo, sheetState)
                }
            }
        }
    }

    /**
     * Shows a multi-section state as a horizontal pager. Each page wraps one entry of state.items
     * in a PrimarySectionState that carries the parent's shared lists, so every page shows the
     * same carousels, grids, bookmarks and selected product with its own module list.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
    @Composable
    private fun MultiHomepageContent(
        state: MultiSectionState,
        homepageSwitcherTheme: HomepageSwitcherTheme?,
        navLogo: HomepageThemeNavLogo?,
        sheetState: SheetState,
    ) {
        // The keyed effects rerun the bind helpers whenever the switcher theme or nav logo
        // changes. The null-keyed blog effect runs once each time this composable enters
        // composition.
        LaunchedEffect(homepageSwitcherTheme) { bindHomepageSwitcher(homepageSwitcherTheme) }
        LaunchedEffect(navLogo) { bindNavLogo(navLogo) }
        LaunchedEffect(null) { bindBlogIcon() }
        // Example: payload "2" with three items opens on the third page. The page count is read
        // from state.items.size through the lambda rather than fixed at creation.
        val pagerState = rememberPagerState(homepagePayload?.toInt() ?: 0) { state.items.size }
        val scope = rememberCoroutineScope()
        // Each page entry is cast to List<*>, so an entry that is not a list throws
        // ClassCastException. HomepageModules repeats the three bind effects for every page that
        // enters composition.
        HorizontalPager(state = pagerState) { page ->
            val pageState = PrimarySectionState(state.items[page] as List<*>, state.switcher, state.logo, state.imageCarouselConfigs, state.customImageGridList, state.bookmarksList, state.recommendedListState, state.blogPostList, state.categoryList, state.selectedProductState)
            HomepageModules(pageState, pageState.switcher, pageState.logo, sheetState)
        }
    }

    /**
     * Shows primary and secondary states as a full-size, vertically scrolling column on the theme
     * background, with one ModuleItem per config entry. Any other state draws nothing.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun HomepageModules(
        state: HomepageState,
        homepageSwitcherTheme: HomepageSwitcherTheme?,
        navLogo: HomepageThemeNavLogo?,
        sheetState: SheetState,
    ) {
        LaunchedEffect(homepageSwitcherTheme) { bindHomepageSwitcher(homepageSwitcherTheme) }
        LaunchedEffect(navLogo) { bindNavLogo(navLogo) }
        LaunchedEffect(null) { bindBlogIcon() }
        // This scope launches sheetState.show() from the module callbacks, because showing the
        // sheet suspends.
        val scope = rememberCoroutineScope()
        when (state) {
            is PrimarySectionState -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .backgroundHex(vennConfig.getTheme().backgroundColor?.color)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The index is discarded and every module receives position 0. Link callbacks
                    // open through buttonLinker with the current context, and product taps go to a
                    // ProductStateHandler built for this fragment, scope and sheet, also with
                    // position 0.
                    state.items.forEachIndexed { _, config ->
                        ModuleItem(
                            config,
                            0,
                            null,
                            null,
                            null,
                            state.imageCarouselConfigs,
                            null,
                            state.customImageGridList,
                            state.categoryList,
                            state.recommendedListState,
                            state.blogPostList,
                            state.bookmarksList,
                            null,
                            null,
                            this@HomeFragment,
                            typefaces,
                            analytics,
                            media3Cache,
                            localeSharedPreferences,
                            localeProvider,
                            currencyHandler,
                            localFormat,
                            vennSharedPreferences.customer,
                            { link -> buttonLinker.open(requireContext(), link) },
                            { scope.launch { sheetState.show() } },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { scope.launch { sheetState.show() } },
                            { product -> app.homepage.ProductStateHandler(this@HomeFragment, scope, sheetState)(product, 0) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { product -> onFavourite(product) },
                            {},
                            { product -> onAddToBasket(product) },
                            {},
                            { product -> onRemove(product) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            {},
                            {},
                            {},
                            {},
                            {},
                        )
                    }
                }
            }

            is SecondarySectionState -> {
                // Wired the same way as the primary branch, except for the second callback after
                // the customer. Here it opens a link, where the primary branch shows the
                // variations sheet.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .backgroundHex(vennConfig.getTheme().backgroundColor?.color)
                        .verticalScroll(rememberScrollState())
                ) {
                    state.items.forEachIndexed { _, config ->
                        ModuleItem(
                            config,
                            0,
                            null,
                            null,
                            null,
                            state.imageCarouselConfigs,
                            null,
                            state.customImageGridList,
                            state.categoryList,
                            state.recommendedListState,
                            state.blogPostList,
                            state.bookmarksList,
                            null,
                            null,
                            this@HomeFragment,
                            typefaces,
                            analytics,
                            media3Cache,
                            localeSharedPreferences,
                            localeProvider,
                            currencyHandler,
                            localFormat,
                            vennSharedPreferences.customer,
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { scope.launch { sheetState.show() } },
                            { product -> app.homepage.ProductStateHandler(this@HomeFragment, scope, sheetState)(product, 0) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { product -> onFavourite(product) },
                            {},
                            { product -> onAddToBasket(product) },
                            {},
                            { product -> onRemove(product) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            { link -> buttonLinker.open(requireContext(), link) },
                            {},
                            {},
                            {},
                            {},
                            {},
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Unconditionally reports false for the AvailabilityCheck contract, on both primary and
     * secondary homepages.
     */
    override fun isAvailable(): Boolean {
        return false
    }

    /**
     * The same name is reported for the primary and the secondary homepage.
     */
    override fun getScreenName(): String =
        "home"

    override fun onQuantityChanged(
        quantity: Int,
        product: ProductState,
    ) {
    }

    override fun onProductClicked(product: ProductState) {
    }

    /**
     * Remove, add-to-basket and favourite have empty bodies, so the module lambdas that forward to
     * them end here with no effect.
     */
    override fun onRemove(product: ProductState) {
    }

    override fun onAddToBasket(product: ProductState) {
    }

    override fun onFavourite(product: ProductState) {
    }

    /**
     * Shows the switcher button only when a switcher theme exists, and shows the search-end
     * toolbar button in exactly the opposite case. All of the work sits inside the let, so a
     * cleared binding makes the whole call a no-op.
     */
    private fun bindHomepageSwitcher(homepageSwitcherTheme: HomepageSwitcherTheme?) {
        binding?.homepageSwitcher?.let { homepageSwitcher ->
            homepageSwitcher.visibility = if (homepageSwitcherTheme != null) View.VISIBLE else View.GONE
            binding?.searchEndToolbarButtonView.setVisible(homepageSwitcherTheme == null)

            // The switcher icon URL is loaded into the button with a crossfade and FILL scaling.
            // With no icon, the button keeps its current image.
            homepageSwitcherTheme?.icon?.let { switcherUrl ->
                val imageLoader = k8.a_2.q(homepageSwitcher.context)
                val request = ImageRequest.Builder(homepageSwitcher.context)
                request.data(switcherUrl)
                request.target(homepageSwitcher)
                request.crossfade(true)
                request.scale(Scale.FILL)
                imageLoader.enqueue(request.build())
            }

            // The listener is replaced on every bind and captures that call's theme. A bind with a
            // null theme leaves a listener whose clicks do nothing.
            homepageSwitcher.setOnClickListener {
                homepageSwitcherTheme?.let {
                    homePageRouter.switchHomepage()
                }
            }
        }
    }

    /**
     * A non-empty URL is loaded into toolbarLogo with ic_logo as the placeholder while it loads. A
     * null theme, a null URL or an empty string such as "" shows ic_logo directly instead.
     */
    private fun bindNavLogo(navLogo: HomepageThemeNavLogo?) {
        if (navLogo?.url?.isNotEmpty() == true) {
            // Load Image
            binding?.toolbarLogo?.let { view ->
                val imageLoader = k8.a_2.q(view.context)
                val request = ImageRequest.Builder(view.context)
                request.data(navLogo.url)
                request.target(view)
                request.crossfade(true)
                request.scale(Scale.FILL)
                request.placeholder(R.drawable.ic_logo)
                request.error(null)
                imageLoader.enqueue(request.build())
            }
        } else {
            // Show Default
            binding?.toolbarLogo?.setImageResource(R.drawable.ic_logo)
        }
    }

    /**
     * The blog icon is visible and opens the blog through router only when the config flag is on.
     * The bundled ic_blog drawable goes through the same request path as the remote images, with
     * crossfade and FILL scaling.
     */
    private fun bindBlogIcon() {
        val blogView = binding?.homepageBlogIcon
        if (vennConfig.getConfig().homepageRightBlogNavigation) {
            blogView?.let { view ->
                val imageLoader = k8.a_2.q(view.context)
                val request = ImageRequest.Builder(view.context)
                request.data(R.drawable.ic_blog)
                request.target(view)
                request.crossfade(true)
                request.scale(Scale.FILL)
                request.placeholder(R.drawable.ic_logo)
                request.error(null)
                imageLoader.enqueue(request.build())

                view.setOnClickListener { router.goToBlog() }
                view.visibility = View.VISIBLE
            }
        } else {
            // With the flag off the icon is hidden. A cleared binding makes both branches no-ops.
            blogView?.visibility = View.GONE
        }
    }

    /**
     * A null URL shows the bundled concierge drawable. Otherwise the button gets a 160-pixel
     * maximum image size and centre-crop scaling before loading the image from the URL. Those size
     * and scale settings stay on the button after later calls.
     */
    fun loadButtonIcon(
        fab: FloatingActionButton,
        concierge: String?,
    ) {
        if (concierge == null) {
            fab.setImageDrawable(resources.getDrawable(R.drawable.ic_concierge))
        } else {
            fab.setMaxImageSize(160)
            fab.scaleType = ImageView.ScaleType.CENTER_CROP
            val imageLoader = k8.a_2.q(fab.context)
            val request = ImageRequest.Builder(fab.context)
            request.data(concierge)
            request.target(fab)
            imageLoader.enqueue(request.build())
        }
    }

    /**
     * Shows at most one support entry point, tried in this order: Intercom, Zendesk, WhatsApp,
     * LiveChat, then concierge. Only the first configured one is set up. Zendesk uses
     * textFloatingButton and all the others use floatingActionButton.
     */
    private fun chooseFloatingButtonToShow(binding: SearchScreenBinding) {
        binding.apply {
            if (ApplicationIdResolver.isConfigValid(
                    vennConfig.getConfig().intercomAndroidApiKey,
                    vennConfig.getConfig().intercomAppId
                )
            ) {
                // Intercom gets its launcher icon and the widget tint colour, and a click opens
                // the Intercom messenger.
                floatingActionButton.let {
                    val resId = R.drawable.intercom_launcher_icon
                    requireContext().getDrawable(resId)?.let(it::setImageDrawable)

                    val tintColor = requireContext().getColor(R.color.widgetTintColor)
                    floatingActionButton.backgroundTintList =
                        ColorStateList.valueOf(tintColor)

                    it.setOnClickListener {
                        Intercom.client().displayMessenger()
                    }
                    it.visibility = View.VISIBLE
                }
            } else {
                // Check for Zendesk
                if (ZendeskSupport.isZendeskConfigured(
                        vennConfig.getConfig().zendeskUrl,
                        vennConfig.getConfig().zendeskAppId,
                        vennConfig.getConfig().zendeskClientId
                    )
                ) {
                    // Zendesk does not touch floatingActionButton. It shows the text button, which
                    // routes to support.
                    textFloatingButton.setOnClickListener { router.goToSupport() }
                    textFloatingButton.visibility = View.VISIBLE

                } else {

                    // check for whatsApp
                    if (vennConfig.getConfig().whatsappLink != null) {
                        // The background resource and both tint lists are set to the WhatsApp
                        // green, and a click opens the configured link as a web page.
                        vennConfig.getConfig().whatsappLink?.let { whatsAppLink ->
                            floatingActionButton.let {
                                it.visibility = View.VISIBLE
                                it.setImageResource(R.drawable.ic_whatsapp)
                                val tintColor = requireContext().getColor(R.color.whatsappGreen)
                                floatingActionButton.setBackgroundResource(R.color.whatsappGreen)
                                it.supportBackgroundTintList =
                                    ColorStateList.valueOf(tintColor)
                                floatingActionButton.backgroundTintList =
                                    ColorStateList.valueOf(tintColor)

                                it.setOnClickListener { router.goToWebPage(whatsAppLink) }
                            }
                        }

                    } else {
                        // check for Live chat
                        val liveChat =
                            requireContext().getString(
                                R.string.livechat_key
                            )
                        // LiveChat needs both a non-blank livechat_key string resource and a
                        // config liveChatKey. With the resource set but the config key null,
                        // nothing is shown and concierge is never tried.
                        val isLiveChatConfigured = liveChat.isNotBlank()
                        if (isLiveChatConfigured) {
                            if (vennConfig.getConfig().liveChatKey != null) {
                                floatingActionButton.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_livechat_icon
                                    )
                                )
                                floatingActionButton.backgroundTintList = ColorStateList.valueOf(
                                    kotlin.jvm.internal.p_2.i1(
                                        "#FFFFFF"
                                    )
                                )
                                floatingActionButton.setOnClickListener {
                                    router.goToLiveChat()
                                }
                                floatingActionButton.visibility = View.VISIBLE
                            }
                        } else if (vennConfig.getConfig().conciergeButton) {
                            //check for concierge
                            if (vennConfig.getConfig().conciergeButton) {
                                // A null theme URL makes loadButtonIcon fall back to the bundled
                                // concierge drawable.
                                val conciergeUrl =
                                    vennConfig.getTheme()
                                        .homepageTheme?.conciergeButton?.unselected?.image?.url

                                loadButtonIcon(floatingActionButton, conciergeUrl)
                                floatingActionButton.backgroundTintList =
                                    ColorStateList.valueOf(Color.BLACK)
                                floatingActionButton.setOnClickListener {
                                    // The button opens and closes the overlay and menu together,
                                    // based on the overlay's current visibility. A hidden overlay
                                    // opens both, and a visible one closes both.
                                    val open = overlay.visibility != View.VISIBLE
                                    overlay.visibility = if (open) View.VISIBLE else View.GONE
                                    conciergeContent.visibility = if (open) View.VISIBLE else View.GONE
                                }
                                // Tapping the overlay closes both and reloads the button icon from
                                // the same URL. This puts the unselected image back on the button.
                                overlay.setOnClickListener {
                                    overlay.visibility = View.GONE
                                    conciergeContent.visibility = View.GONE
                                    loadButtonIcon(floatingActionButton, conciergeUrl)
                                }
                                // The concierge menu is composed inside conciergeContent with the
                                // same URL, separately from the main homepage composition.
                                conciergeContent.setContent {
                                    ConciergeMenu(conciergeUrl)
                                }
                                floatingActionButton.visibility = View.VISIBLE
                            }
                        } else {
                            vennConfig.getConfig().dixaApiKey
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
