/*
 * Builds the brands screen. `onViewCreated` collects the layout's views into a `LayoutBinding`,
 * creates the tab listener and the `BrandsPagerAdapter`, sets up the toolbar and search bar from a
 * `ToolbarStyle` argument, and applies the theme read from `vennConfig` as
 * `InfoConfigRepository2`. It then attaches the pager to the tabs and observes `menuState` through
 * a `BrandsObserver`. The injected fields must be set before `onViewCreated`, and `onDetach`
 * removes the tab listener if one was created.
 */
package app.brands.list

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import tracking.Analytics
import app.brands.BrandsObserver
import app.di.InfoConfigRepository2
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.navigation.Tag2
import app.navigation.ToolbarStyle
import app.product2.VennConfig
import app.util.applyLabelTheme
import app.util.result.applyTabBarTheme
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import com.dorravex.kaiia.R
import com.dorravex.presentation.brands.BrandsViewModel
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.NonSwipingViewPager
import com.dorravex.ui.views.searchbar.SearchBarView
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import ui.binding.LayoutBinding

class BrandsV2Fragment : BaseFragment(), AvailabilityCheck {

    /**
     * Assigned in `onViewCreated`; reading it earlier throws.
     */
    lateinit var brandsViewPagerAdapterV1: BrandsPagerAdapter
    lateinit var fastScroller: FastScrollerView2
    lateinit var binding: LayoutBinding
    @Inject
    lateinit var typefaces: Tag2
    @Inject
    lateinit var vennConfig: VennConfig
    val brandsViewModel: BrandsViewModel by viewModels()
    lateinit var tabListener: TabSelectionListener
    /**
     * This is read once; when the argument is absent it stays null and the title falls back to
     * `R.string.brands`.
     */
    val fragmentTitle: String? by lazy { arguments?.getString("BUNDLE_FRAGMENT_TITLE") }
    /**
     * It is handed to `fastScroller`, while each list adapter gets its own handlers built with 1
     * and 2.
     */
    val letterSelectedListener = LetterSelectionHandler(this, 0)
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var analytics: Analytics

    override fun getScreenName(): String = "BrandsV2"

    override fun isAvailable(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brands_v2, container, false)

    override fun onDetach() {
        // `tabListener` is only assigned in `onViewCreated`, after `binding`, so once it is
        // initialized `binding` can be used safely here too.
        if (::tabListener.isInitialized) {
            binding.fragmentBrandsTabs.removeOnTabSelectedListener(tabListener)
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up a view of the layout, failing with the id's resource name when it is missing
        fun <T : View> requireChildView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the missing id's resource name, so a layout that lacks one of
        // these views fails here rather than later.
        val accountToolbarStartButtonView = requireChildView<AccountToolbarButtonView>(R.id.accountToolbarStartButtonView)
        val basketToolbarEndButtonView = requireChildView<BasketToolbarButtonView>(R.id.basketToolbarEndButtonView)
        val fastScrollerThumbView = requireChildView<FastScrollerThumbView>(R.id.fast_scroller_thumb_view)
        val fastScrollerView = requireChildView<FastScrollerView>(R.id.fast_Scroller_view)
        val fragmentBrandsProgress = requireChildView<ProgressBar>(R.id.fragment_brands_progress)
        val fragmentBrandsSearchLayout = requireChildView<SearchBarView>(R.id.fragment_brands_search_layout)
        val fragmentBrandsTabs = requireChildView<TabLayout>(R.id.fragment_brands_tabs)
        val fragmentBrandsToolbar = requireChildView<MaterialToolbar>(R.id.fragment_brands_toolbar)
        val fragmentBrandsToolbarTitle = requireChildView<TextView>(R.id.fragment_brands_toolbar_title)
        val fragmentBrandsViewPager = requireChildView<NonSwipingViewPager>(R.id.fragment_brands_view_pager)
        // The cast requires the layout's root view to be a `ConstraintLayout`.
        binding = LayoutBinding(
            view as ConstraintLayout,
            accountToolbarStartButtonView,
            basketToolbarEndButtonView,
            fastScrollerThumbView,
            fastScrollerView,
            fragmentBrandsProgress,
            fragmentBrandsSearchLayout,
            fragmentBrandsTabs,
            fragmentBrandsToolbar,
            fragmentBrandsToolbarTitle,
            fragmentBrandsViewPager
        )
        val context: Context = requireContext()
        // This scroller is built in code and is separate from the `FastScrollerView` in the layout
        // that the pager adapter drives.
        fastScroller = FastScrollerView2(context)
        // A theme without `brandsTheme` or `tabBar` passes null to the listener.
        tabListener = TabSelectionListener(fastScroller, typefaces, (vennConfig as InfoConfigRepository2).theme2.brandsTheme?.tabBar)
        fastScroller.setOnLetterSelected(letterSelectedListener)
        brandsViewPagerAdapterV1 = BrandsPagerAdapter(
            vennConfig = vennConfig, fastScrollerView = binding.fastScrollerView, fastScrollerThumbView = binding.fastScrollerThumbView,
            { BrandsListAdapter(vennConfig, LetterSelectionHandler(this, 1), BookmarkClickHandler(brandsViewModel), LetterSelectionHandler(this, 2)) }
        )
        binding.accountToolbarStartButtonView.setToolbarButtonLayoutVisible((vennConfig as InfoConfigRepository2).infoConfig.navigationAccount)
        // A missing argument defaults to `SearchBar`; a name that matches no `ToolbarStyle` makes
        // `valueOf` throw.
        val style = arguments?.getString("BUNDLE_FRAGMENT_STYLE") ?: ToolbarStyle.SearchBar.name
        val toolbarStyle = ToolbarStyle.valueOf(style)

        // For example, `SearchBar` hides the toolbar and shows the search bar, `NoActionBar` hides
        // both, and any other style shows the toolbar and hides the search bar.
        binding.fragmentBrandsToolbar.visibility = when (toolbarStyle) {
            ToolbarStyle.NoActionBar, ToolbarStyle.SearchBar -> View.INVISIBLE
            else -> View.VISIBLE
        }
        // Only this style gets a back chevron, which goes back through the activity.
        if (toolbarStyle == ToolbarStyle.BackButtonLowercaseTitle) {
            binding.fragmentBrandsToolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            binding.fragmentBrandsToolbar.setNavigationOnClickListener { v -> requireActivity().onBackPressed() }
        }
        (vennConfig as InfoConfigRepository2).theme2.brandsTheme?.navigationBar?.backgroundColor?.let {
            binding.fragmentBrandsToolbar.setBackgroundColor(p_2.i1(it))
        }
        // The title comes from the `BUNDLE_FRAGMENT_TITLE` argument when one was passed.
        binding.fragmentBrandsToolbarTitle.text = fragmentTitle ?: getString(R.string.brands)
        (vennConfig as InfoConfigRepository2).theme2.brandsTheme?.navigationBar?.title?.let { labelTheme ->
            applyLabelTheme(labelTheme, typefaces, binding.fragmentBrandsToolbarTitle)
        }
        binding.fragmentBrandsSearchLayout.visibility = when (toolbarStyle) {
            ToolbarStyle.SearchBar -> View.VISIBLE
            else -> View.INVISIBLE
        }
        binding.fragmentBrandsTabs.addOnTabSelectedListener(tabListener)
        brandsViewPagerAdapterV1.notifyDataSetChanged()
        brandsViewPagerAdapterV1.updatePageItems(binding.fragmentBrandsViewPager)
        // The adapter must be set before `setupWithViewPager` so the tabs are created from
        // `getPageTitle`.
        binding.fragmentBrandsViewPager.adapter = brandsViewPagerAdapterV1
        binding.fragmentBrandsTabs.setupWithViewPager(binding.fragmentBrandsViewPager)
        (vennConfig as InfoConfigRepository2).theme2.brandsTheme?.tabBar?.let { tabbarTheme ->
            applyTabBarTheme(tabbarTheme, typefaces, binding.fragmentBrandsTabs)
        }

        // Tied to `viewLifecycleOwner`, so updates stop when the view is destroyed, while the
        // fragment object itself can live on.
        brandsViewModel.menuState.observe(
            viewLifecycleOwner, BrandsObserver(
                this@BrandsV2Fragment
            )
        )
        // The progress bar is tinted with the theme's loading indicator colour.
        binding.fragmentBrandsProgress.setProgressTintList(
            ColorStateList.valueOf(
                p_2.i1(
                    (vennConfig as InfoConfigRepository2).theme2.loadingIndicatorColor.color
                )
            )
        )
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
