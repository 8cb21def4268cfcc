/*
 * Builds a two-level category browser in which each entry of the view model's state list is a tab,
 * and selectTab fills the content container with rows for the selected tab's children. A child
 * with its own children becomes an expandable header holding a grid of sub-category cells, and a
 * child without them becomes a plain clickable row; both open the category through
 * router.showCategory. onCreateView creates the ToolbarLayoutBinding, onViewCreated installs the
 * search bar and chooses the starting tab, and every later state emission reruns selectTab with
 * selectedTabIndex. binding is nulled when the view goes away, so every use goes through a safe
 * call.
 */
package app.category2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.common.widget.CategoryCellView
import com.dorravex.kaiia.R
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.ui.views.searchbar.SearchBarContainerView
import com.dorravex.ui.views.searchbar.SearchBarView
import app.bloglist.fragmentArgument
import app.navigation.AvailabilityCheck
import app.navigation.DimensionUtils
import app.product2.VennConfig
import app.search.BaseFrameLayout
import app.search.LogoConfig
import app.search.SearchWithWishlistBar
import app.search.WithWishlist
import app.sidebar.ClickableRowView
import app.sidebar.ExpandableRowView
import app.sidebar.SideBarButton
import app.ui.binding.ToolbarLayoutBinding
import app.ui4.AppNavigator
import app.ui.views.applyHeightMultiplier
import injection.setVisible
import kotlinx.coroutines.launch

/**
 * Hub for category browsing
 */
class DiscoverSplitFragment : BackClickListener(), AvailabilityCheck {

    companion object {
        private const val defaultTab = 0
    }

    lateinit var vennConfig: VennConfig
    lateinit var router: AppNavigator
    private val viewModel: CategoryViewModel by viewModels(ownerProducer = { this })
    private val startTabIndex by fragmentArgument<Int>("BUNDLE_START_TAB_INDEX", null)
    private val menuViews = ArrayList<SideBarButton>()
    private val expandableMenuItems = ArrayList<ExpandableRowView>()
    /**
     * Last tab passed to selectTab; state emissions rebuild the content for this index.
     */
    private var selectedTabIndex = defaultTab

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ToolbarLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_discover_split, container, false)
        // Id of the view that is reported when a required child is missing
        var missingId = R.id.appBarLayout
        // Each lookup first updates missingId, so when a child is absent the error names the first
        // missing one: with appBarLayout found but seachBarView absent, missingId is
        // R.id.seachBarView when the chain falls through to the throw.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
        if (appBarLayout != null) {
            missingId = R.id.seachBarView
            val seachBarView = ViewBindings.findChildViewById<SearchBarContainerView>(view, R.id.seachBarView)
            if (seachBarView != null) {
                missingId = R.id.secondaryMenuLayout
                val secondaryMenuLayout =
                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.secondaryMenuLayout)
                if (secondaryMenuLayout != null) {
                    missingId = R.id.sideMenuLayout
                    val sideMenuLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sideMenuLayout)
                    if (sideMenuLayout != null) {
                        missingId = R.id.sideScrollView
                        val sideScrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.sideScrollView)
                        if (sideScrollView != null) {
                            // The binding is stored before its root is returned, so onViewCreated
                            // can use it.
                            return ToolbarLayoutBinding(
                                view as ConstraintLayout,
                                appBarLayout,
                                seachBarView,
                                secondaryMenuLayout,
                                sideMenuLayout,
                                sideScrollView,
                                0
                            ).also { binding = it }.root
                        }
                    }
                }
            }
        }
        // Reached only when some required child is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; each
        // emission rebuilds the selected tab from the new state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                selectTab(selectedTabIndex)
            }
        }

        var selectedMenu = 0
        // Footer views and menuViews are cleared so a recreated view does not keep buttons from an
        // earlier one.
        binding?.footerView?.removeAllViews()
        menuViews.clear()

        // Search bar with wishlist, or with logo
        val useSearch: Boolean = resources.getBoolean(R.bool.show_search_and_wishlist)
        // WithWishlist routes search and wishlist taps to the router; LogoConfig carries the
        // splitDiscover setting from the info config.
        val searchConfig = if (useSearch) {
            WithWishlist(
                onSearchRequested = { router.showSearch(it) },
                onWishlistClicked = { router.showWishlist() }
            )
        } else {
            LogoConfig(vennConfig.getInfoConfig().splitDiscover)
        }
        // divider is the container for the search view; with no binding nothing is added.
        binding?.divider?.let { searchContainer ->
            val searchView: FrameLayout = when (searchConfig) {
                is LogoConfig -> SearchBarView(searchContainer.context).also { searchBarView ->
                    searchBarView.binding?.logoImageView?.setVisible(searchConfig.showLogo)
                }
                else -> BaseFrameLayout(searchContainer.context).also { wishlistBar -> searchConfig as WithWishlist
                    // Here searchConfig can only be WithWishlist, so the cast holds; its two
                    // callbacks are handed to the Compose SearchWithWishlistBar inside a
                    // ComposeView.
                    val onSearchRequested = searchConfig.onSearchRequested
                    val onWishlistClicked = searchConfig.onWishlistClicked
                    val composeView = ComposeView(wishlistBar.context)
                    composeView.setContent {
                        SearchWithWishlistBar(onSearchRequested, onWishlistClicked)
                    }
                    wishlistBar.addView(composeView)
                }
            }
            // The search view fills its container in both directions.
            searchView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            searchContainer.addView(searchView)
        }

        // Set first tab selected
        val firstTabIndex = startTabIndex
        // Example: startTabIndex 0 with footer children enabled as false, true, true gives
        // indexOfFirst 1, so tab 1 is selected.
        if (firstTabIndex == defaultTab) {
            // indexOfFirst gives -1 when no footer child is enabled; then, as when binding or
            // footer is null, the fallback keeps 0.
            selectedMenu = binding?.footerView?.children?.indexOfFirst { it.isEnabled }?.takeIf { it >= 0 } ?: selectedMenu
            // Goes to selected tab
            selectTab(selectedMenu)
        } else {
            // Any other start index is passed on unchecked; selectTab copes with one outside its
            // lists.
            selectTab(firstTabIndex)
        }
    }

    /**
     * logic for the footer and footer submenu
     */
    private fun selectTab(tabIndex: Int) {
        // Stored before any early return, so a later state emission retries this index even when
        // the current state has no entry for it.
        selectedTabIndex = tabIndex
        // Updates UI for footer
        menuViews.forEach { it.setIsSelected(false) }
        // A tabIndex outside menuViews selects no footer tab.
        menuViews.getOrNull(tabIndex)?.setIsSelected(true)

        // Clear existing thumbnails
        expandableMenuItems.clear()
        // The content container and expandableMenuItems are emptied first, so each call rebuilds
        // the tab from scratch instead of appending.
        binding?.contentContainer?.removeAllViews()

        // Sets sub menu for selected tab
        val tabCategories = viewModel.state.value.getOrNull(tabIndex)?.children ?: return
        // When the state list has no entry at tabIndex or that entry has no children, the
        // content stays empty until a later state arrives.
        val currentTabCategories = tabCategories.withIndex()

        // index is the position among the tab's children and drives the divider check at the end
        // of each pass.
        currentTabCategories.forEach { (index, category) ->
            // Dynamic category rows
            if (category.children.isNotEmpty()) {
                // Header rows and plain rows share text size 14 and a 72dp height.
                val headerRow = ExpandableRowView(requireContext()).apply {
                    setTitle(category.name)
                    setTextSize(14F)
                    setHeight(DimensionUtils.dpToPx(72))
                }
                val gridSubCategories = SubCategoryGridView(requireContext())
                // Inside this loop index is the sub-category's position, shadowing the outer
                // index.
                for ((index, subCategory) in category.children.withIndex()) {
                    CategoryCellView(gridSubCategories.context).apply {
                        binding.trailingView.text = subCategory.name
                        binding.imageView.loadImageShown(subCategory.image?.url)
                        // A cell tap opens that sub-category with sorting shown, passing its
                        // classificationId and isRoot.
                        binding.clickableLayout.setOnClickListener {
                            router.showCategory(
                                subCategory.name,
                                subCategory.id,
                                showSort = true,
                                titlePrefixRes = -1,
                                subCategory.classificationId,
                                null,
                                subCategory.isRoot,
                                null
                            )
                        }
                        // Applies the info config's heightMultiplier to the cell layout, keyed on
                        // R.id.imageView.
                        binding.clickableLayout.applyHeightMultiplier(
                            R.id.imageView,
                            vennConfig.getInfoConfig().heightMultiplier
                        )
                        val layoutParam = LinearLayout.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        ).apply {
                            // 8dp on every side spaces the cells within their container.
                            topMargin = DimensionUtils.dpToPx(8)
                            marginStart = DimensionUtils.dpToPx(8)
                            marginEnd = DimensionUtils.dpToPx(8)
                            bottomMargin = DimensionUtils.dpToPx(8)
                        }
                        // Cells are spread over three containers by index: 0 and 3 go to
                        // rootLayout, 1 and 4 to onSaleTag, 2 and 5 to newProductTag, round robin.
                        if (index % 3 == 0) {
                            gridSubCategories.binding.rootLayout.addView(this, layoutParam)
                        } else if (index % 3 == 2) {
                            gridSubCategories.binding.newProductTag.addView(this, layoutParam)
                        } else {
                            gridSubCategories.binding.onSaleTag.addView(this, layoutParam)
                        }
                    }
                }
                // The grid becomes the header's expandable content; the header stays in
                // expandableMenuItems until the next selectTab clears it.
                headerRow.setExpandableContent(gridSubCategories)
                expandableMenuItems.add(headerRow)
                // Adds expand to row view
                headerRow.setOnClickListener {
                    // Each tap flips the current expanded state.
                    headerRow.setIsExpanded(!headerRow.isExpanded())
                }
                val layoutParam = ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
                binding?.contentContainer?.addView(headerRow, layoutParam)
            } else {
                // Single category row
                val normalRowItem = ClickableRowView(requireContext()).apply {
                    setTitle(category.name)
                    setTextSize(14F)
                    setHeight(DimensionUtils.dpToPx(72))
                    // Same navigation as a grid cell, but with this child's own fields.
                    setOnClickListener {
                        router.showCategory(
                            category.name,
                            category.id,
                            showSort = true,
                            titlePrefixRes = -1,
                            category.classificationId,
                            null,
                            category.isRoot,
                            null
                        )
                    }
                }
                val layoutParam = ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
                binding?.contentContainer?.addView(normalRowItem, layoutParam)
            }
            // Skip divider on last item
            if (index == tabCategories.size - 1) {
                // Acts as continue, so the last child gets no divider: with three children,
                // dividers follow only the first and second.
                return@forEach
            }
            // The divider is a 1dp superLightGrey line inset 32dp from the start.
            val border = View(requireContext()).apply {
                setBackgroundColor(requireContext().getColor(R.color.superLightGrey))
            }
            val layoutParam = LinearLayout.LayoutParams(
                MATCH_PARENT,
                DimensionUtils.dpToPx(1)
            ).apply {
                marginStart = DimensionUtils.dpToPx(32)
            }
            binding?.contentContainer?.addView(border, layoutParam)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only delegates to the superclass.
        super.onCreate(savedInstanceState)
    }

    override fun getScreenName() = "product_list"

    /**
     * Always reports false through AvailabilityCheck.
     */
    override fun isAvailable() = false
}
