/*
 * Shows a vertical list of brands with sticky section headers, either on its own or as one page of
 * the brand tabs. Arguments give an optional toolbar style name and an optional tab index. The tab
 * index decides whether the app bar is shown and is passed to fetchBrands. onViewCreated wires up
 * the adapter, layout manager and header decoration before subscribing. Each result replaces the
 * adapter's items and redraws the whole list.
 */
package app.brands2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressViewBinding
import app.checkout.CategoryMenuRepository
import com.dorravex.kaiia.R
import injection.setVisible
import javax.inject.Inject
import app.navigation.AvailabilityCheck
import app.navigation.ToolbarStyle
import app.sidebar.StickyHeaderDecoration
import timber.log.Timber
import util.bindAppBarToRecyclerView
import util.observeOnMainThread

class BrandsFragment : LrFragmentBase(), AvailabilityCheck {

    @Inject
    lateinit var brandsService: CategoryMenuRepository
    private val fragmentStyle : String? by lazy { arguments?.getString("BUNDLE_FRAGMENT_STYLE") }
    /**
     * get(...) as? Int yields null both when the key is missing and when it holds a non-Int value;
     * either case makes the fragment standalone.
     */
    private val tabIndex : Int? by lazy { arguments?.get("BUNDLE_TAB_INDEX") as? Int }
    private val adapter: BrandAdapter = BrandAdapter()
    lateinit var binding: AddressViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_brands, container, false)
        binding = AddressViewBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a tab index the fragment stands alone and shows its own app bar
        val isStandalone = tabIndex == null
        binding.appBarLayout.setVisible(isStandalone)
        bindAppBarToRecyclerView(binding.appBarLayout, binding.recyclerView)

        // A missing style falls back to UppercaseTitle, which keeps the plain toolbar. Any other
        // style adds a back chevron that calls the activity's back handling. A style name that
        // matches no ToolbarStyle makes valueOf throw IllegalArgumentException.
        if (ToolbarStyle.valueOf(fragmentStyle ?: ToolbarStyle.UppercaseTitle.name) != ToolbarStyle.UppercaseTitle) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }

        binding.titleTextView.text = getString(R.string.brands)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The decoration asks, for each position, whether it is a header by using the adapter's
        // own view type.
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(binding.recyclerView) { position ->
            adapter.getItemViewType(position) == BrandHeaderViewHolder.VIEW_TYPE
        })

        createDestroyDisposable.add(
            brandsService.fetchBrands(tabIndex)
                .observeOnMainThread()
                .subscribe({ items ->
                    adapter.items = items
                    // A full refresh is needed because assigning items alone does not tell the
                    // RecyclerView that anything changed.
                    adapter.notifyDataSetChanged()
                }, { error -> Timber.e(error) })
        )
    }

    override fun getScreenName(): String
        = "brands"

    override fun isAvailable(): Boolean = false
}
