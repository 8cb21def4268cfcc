/*
 * Shows a product grid for the single category whose id comes from the fragment arguments. On view
 * creation it sets up the grid, app bar, back, filter and layout-toggle controls from the injected
 * config, then subscribes to the category stream. Each emitted category is stored, turned into a
 * CategoryQuery and given to a new ProductsLoader, whose results reach the adapter on the main
 * thread. The screen title comes from a matching menu item unless an override argument is given,
 * and onDestroy empties the shared filter repository.
 */
package app.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.bloglist.FragmentArgumentReader
import app.config.findMenuItem
import app.filter.FilterRepository as FilterOptionsRepository
import app.filter.paging.CategoryQuery
import app.filter.paging.ProductsLoader
import app.grid.ProductAdapter
import app.product.ui.AppUtils
import app.product2.VennConfig
import app.session.SessionStore
import app.ui.binding.ProductResultsBinding
import app.ui.grid.setupProductGrid
import category.cache.CategoryRepository as CategoriesService
import com.dorravex.model.api.Category
import com.dorravex.model.shared.ImagePreferenceContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.launch
import ui.product.cell.ProductCellRowContext

class CategoryFragment : HiltInjectedFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var productCellRowContext: ProductCellRowContext

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var filterOptionsRepositoryImpl: FilterOptionsRepository

    internal var category: Category? = null
    internal lateinit var binding: ProductResultsBinding
    private lateinit var productsLoader: ProductsLoader

    @Inject
    lateinit var categoriesService: CategoriesService

    @Inject
    lateinit var productPagesRepository: app.filter.paging.ProductPagesRepository

    lateinit var router: app.navigation.Router

    /**
     * Each argument is read lazily on first access, so these properties are usable only once
     * arguments are attached.
     */
    internal val categoryId: String by lazy(FragmentArgumentReader(this, "CATEGORY_ID_EXTRA", null, 25))
    private val titleOverride: String? by lazy(FragmentArgumentReader(this, "TITLE_OVERRIDE_EXTRA", null, 23))
    private val hideNavBar: Boolean by lazy(FragmentArgumentReader(this, "HIDE_NAV_BAR_EXTRA", false, 24))

    /**
     * Created with the fragment and reused across view recreations, so the list it holds survives
     * until a new result is submitted.
     */
    internal val productAdapter = ProductAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through the fragment context's inflater rather than the passed one, so binding
        // must exist before onViewCreated runs.
        binding = ProductResultsBinding.inflate(LayoutInflater.from(context), container)
        return binding.root
    }

    override fun onDestroy() {
        // Empties the sourceFlows and filterFlows collections held by the injected filter
        // repository before the base class tears down.
        filterOptionsRepositoryImpl.sourceFlows.clear()
        filterOptionsRepositoryImpl.filterFlows.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.noResultsView.isVisible = false
        binding.productResultsProgressBar.isVisible = true

        setupProductGrid(
            binding.recyclerView,
            requireContext(),
            productAdapter,
            productCellRowContext.columnCount
        )

        // Hides the whole app bar, including the back and sort buttons, when the hide flag
        // argument is true.
        binding.appBarLayout.visibility = if (hideNavBar) View.GONE else View.VISIBLE

        AppUtils.bindAppBarToRecyclerView(binding.appBarLayout, binding.recyclerView)

        binding.backButton.setOnClickListener {
            router.navigateUp()
        }

        AppUtils.setProductListPadding(binding.recyclerView, vennConfig, null, null, columnCount = productCellRowContext.columnCount)

        // The sort button stays at its layout visibility unless filters are enabled; when enabled
        // it opens the filter screen for this category.
        if (vennConfig.infoConfig.enableFilters) {
            binding.sortButton.isVisible = true
            binding.sortButton.setOnClickListener {
                router.showFilter(categoryId, null)
            }
        }

        vennConfig.theme.backgroundColor?.let {
            binding.recyclerView.setBackgroundColor(p_2.i1(it.color))
        }

        // Runs in the view lifecycle scope because notifyChanged is a suspend call; the grid
        // reacts through productCellRowContext.
        binding.toggleStyleButton.setOnClickListener {
            lifecycleScope.launch {
                productCellRowContext.notifyChanged()
            }
        }

        // Exactly one of the title text and brand logo is visible, chosen by
        // displayBrandInCatgories.
        binding.titleTextView.isVisible = !vennConfig.infoConfig.displayBrandInCatgories
        binding.logoImageView.isVisible = vennConfig.infoConfig.displayBrandInCatgories

        // The title is set only when the config has a menu item for this id with a title;
        // otherwise the title views keep their layout text.
        vennConfig.infoConfig.findMenuItem(categoryId)?.title?.let { title ->
            setTitleText(title)
        }

        // Resets to the loading state before subscribing: spinner shown, grid and empty view
        // hidden until the first product result.
        binding.productResultsProgressBar.isVisible = true
        binding.recyclerView.isVisible = false
        binding.noResultsView.isVisible = false

        // switchMap drops the previous loader's stream whenever the category emits again, so only
        // the newest category's products reach the adapter. The category field is written on the
        // main thread before the query is built on an io thread.
        val disposable = categoriesService.observeCategory(categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { category = it }
            .observeOn(Schedulers.io())
            .map { CategoryQuery(it) }
            .switchMap { query ->
                productsLoader = ProductsLoader(seeAllQuery = query, repository = productPagesRepository)
                productsLoader.observe()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                binding.productResultsProgressBar.isVisible = false

                binding.recyclerView.isVisible = true
                binding.noResultsView.isVisible = false
                productAdapter.submitList(result)
            }
            .doOnError { it.printStackTrace() }
            .subscribeOn(Schedulers.io())
            .subscribe()
        createDestroyDisposable.add(disposable)
    }

    /**
     * titleOverride wins over the given title, and both visible and hidden title views get the
     * same text; with override "Sale" and menu title "Shoes", both show "Sale".
     */
    internal fun setTitleText(title: String) {
        if (titleOverride != null) {
            binding.titleTextView.text = titleOverride
            binding.hiddenTitleTextView.text = titleOverride
        } else {
            binding.titleTextView.text = title
            binding.hiddenTitleTextView.text = title
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getScreenName(): String =
        "category"
}
