/*
 * Shows a vertical list of category items taken from CategoryViewModel state. onCreateView builds
 * the ContainerBinding around the inflated FrameLayout and its RecyclerView. onViewCreated tints
 * the root from the theme config, then attaches the adapter with a vertical LinearLayoutManager.
 * onResume starts the collector that submits each emitted list to that adapter, whose delegates
 * pick a row layout by the item's type. binding must be assigned in onCreateView before
 * onViewCreated reads it, and vennConfig must be set by then too.
 */
package app.category2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import analytics.ProductFeed
import app.bloglist.fragmentArgument
import app.dispatch.RowSpec
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.ui.binding.ContainerBinding
import app.ui4.AppNavigator
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.shared.ColorConfig
import com.dorravex.presentation.discover.CategoryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.p_2

/**
 * Feature to see top categories
 */
class CategoriesFragment : ObserveHandleContinuation() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerBinding
    lateinit var vennConfig: VennConfig
    lateinit var configHolder: VennSharedPreferences
    /**
     * router and analytics are also read by SectionClickListener through this fragment, so both
     * must be set before such a click.
     */
    lateinit var router: AppNavigator
    lateinit var analytics: ProductFeed
    /**
     * Scoped to this fragment by the ownerProducer, so the view model lives with this fragment
     * instance and is not shared with the activity.
     */
    private val viewModel: CategoryViewModel by viewModels(ownerProducer = { this })

    private val tabIndex by fragmentArgument<Int?>("BUNDLE_TAB_INDEX", null)

    /**
     * Holds the running state collector so onResume can cancel it before starting another.
     */
    private var stateJob: Job? = null

    /**
     * Each delegate's predicate tests the item's runtime type: Category items get the row layout,
     * ColorConfig items get the grid row layout, and ManualItem.DiscoverMore items get the
     * discover-more layout, whose text shows the item's categoryName.
     */
    private val adapter = CompositeAdapter(
        ViewHolderDelegate<Category?, ViewBinding?>(
            R.layout.view_holder_category_row,
            { _, earlierItem, _ -> earlierItem is Category },
            RowSpec(false, 1),
            CategoryRowViewHolderFactory
        ),
        ViewHolderDelegate<ColorConfig?, ViewBinding?>(
            R.layout.view_holder_category_grid_row,
            { _, earlierItem, _ -> earlierItem is ColorConfig },
            RowSpec(false, 2),
            CategoryGridRowViewHolderFactory
        ),
        ViewHolderDelegate<ManualItem.DiscoverMore, ViewHolderDiscoverMoreBinding>(
            R.layout.view_holder_discover_more,
            { _, earlierItem, _ -> earlierItem is ManualItem.DiscoverMore },
            { item, binding, _ -> binding.textView.text = item.categoryName },
            DiscoverMoreViewHolderFactory
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_categories, container, false)
        // The cast assumes the layout's root is a FrameLayout; any other root throws
        // ClassCastException.
        val rootLayout = view as FrameLayout
        // A missing RecyclerView fails here with its resource name in the message, before any
        // later use.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        binding = ContainerBinding(rootLayout, rootLayout, recyclerView, 1)
        return binding.asFrameLayout()
    }

    override fun getScreenName() = "categories"

    override fun onResume() {
        super.onResume()
        // The collector lives in lifecycleScope until the next resume replaces it or the fragment is
        // destroyed; flowWithLifecycle only pauses it while the fragment is below STARTED.
        stateJob?.cancel()
        stateJob = lifecycleScope.launch {
            // Each emitted list replaces the adapter's contents through submitList.
            viewModel.state.flowWithLifecycle(lifecycle).collect { adapter.submitList(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the theme gives no discover background color, the root keeps its layout background.
        val discoverColor = vennConfig.getThemeConfig().discoverBackgroundColor
        discoverColor?.let { color ->
            val colorWithOpacity = p_2.h1(Color.WHITE, color.color)
            binding.primaryView.setBackgroundColor(colorWithOpacity)
        }
        super.onViewCreated(view, savedInstanceState)
        (binding.secondaryView as RecyclerView).adapter = adapter
        (binding.secondaryView as RecyclerView).layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    }
}
