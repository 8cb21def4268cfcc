/*
 * A custom view that inflates a titled, horizontally scrolling product row, binds its child views,
 * and on setup fills the row with a category's products. Construction only inflates and binds the
 * views. setup configures the list through setupRecyclerView, then starts a main-thread coroutine.
 * The coroutine fetches the category and its first page that has an entry, then sets the title,
 * the empty flag and the adapter contents. The empty flag is shared between setup and
 * applyLoadingState and decides whether the row is hidden or shown. Detaching the view cancels the
 * coroutine through the disposable set.
 */
package com.dorravex.android.ui.module.widget

import accountdetails.VennComposableLambda
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.attachVennConfig
import app.ui.binding.AddressViewBinding
import category.cache.CategoryRepository
import com.dorravex.kaiia.R
import composables.ProductRowCallback
import app.product2.DispatcherProvider
import app.product2.VennConfig
import disposables.DisposableSet
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import app.navigation.VariantHost
import androidx.compose.ui.unit.dp
import app.filter.paging.ProductPagesRepository
import app.plp.ProductBookmarks
import app.plp.ProductStateMapper
import app.productlist.BasketProductActions
import app.products.list.LayoutDimension
import app.products.list.ProductAdapter
import app.products.list.ProductListManager
import app.products.list.ProductSpacingDecoration
import timber.log.Timber
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui4.AppNavigator
import app.ui4.FontTypefaces
import views.ViewLookup

class VCategoryRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : InjectableFrameLayout(context, attrs, 0, 0, 19), VariantHost {

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var productsService: ProductPagesRepository
    @Inject lateinit var categoriesService: CategoryRepository
    @Inject lateinit var typefaces: FontTypefaces
    @Inject lateinit var router: AppNavigator
    @Inject lateinit var listener: BasketProductActions
    @Inject lateinit var productStateMapper: ProductStateMapper
    @Inject lateinit var bookmarksService: ProductBookmarks
    @Inject lateinit var productAdapterWrapper: ProductListManager
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Holds the cancel action that setup registers; it is disposed when the view detaches.
     */
    private val disposables = DisposableSet(0)
    private lateinit var binding: AddressViewBinding
    /**
     * Set to true at the start of setup and to whether the filtered list is empty once the load
     * succeeds; it controls visibility in applyLoadingState.
     */
    var empty: Boolean = false

    init {
        // The layout is inflated without attaching and then added, so that view is the layout root
        // that all lookups search.
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_category_row, this, false)
        addView(view)
        // Every child view of the layout is required; the first missing one is reported below.
        var missingId = R.id.composeView
        var viewBinding: AddressViewBinding? = null
        val composeView: ComposeView? = ViewLookup.findChildViewById(R.id.composeView, view)
        if (composeView != null) {
            missingId = R.id.progressBar
            val progressBar: ProgressBar? = ViewLookup.findChildViewById(R.id.progressBar, view)
            if (progressBar != null) {
                missingId = R.id.recyclerView
                val recyclerView: RecyclerView? = ViewLookup.findChildViewById(R.id.recyclerView, view)
                if (recyclerView != null) {
                    // The layout root is assumed to be a ConstraintLayout and is passed for two of
                    // the binding's parameters.
                    val layout = view as ConstraintLayout
                    missingId = R.id.subtitleTextView
                    val subtitleTextView: TextView? = ViewLookup.findChildViewById(R.id.subtitleTextView, view)
                    if (subtitleTextView != null) {
                        missingId = R.id.titleTextView
                        val titleTextView: TextView? = ViewLookup.findChildViewById(R.id.titleTextView, view)
                        if (titleTextView != null) {
                            missingId = R.id.topBarrier
                            val topBarrier: Barrier? = ViewLookup.findChildViewById(R.id.topBarrier, view)
                            if (topBarrier != null) {
                                viewBinding = AddressViewBinding(
                                    layout,
                                    composeView,
                                    progressBar,
                                    recyclerView,
                                    layout,
                                    subtitleTextView,
                                    titleTextView,
                                    topBarrier,
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if the progress bar is absent, missingId still holds R.id.progressBar, and
        // the message names that resource.
        binding = viewBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Loading while empty hides the row. Any call while not empty shows it and hides the progress
     * bar. A finished load that is still empty matches neither case, so the row stays hidden from
     * the earlier call.
     */
    fun applyLoadingState(viewBinding: AddressViewBinding, isLoading: Boolean) {
        if (isLoading && empty) {
            viewBinding.root.visibility = View.GONE
        } else if (!empty) {
            viewBinding.root.visibility = View.VISIBLE
            viewBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Shows the products of category [categoryId] other than [productId] (an outfit's "more
     * outfits" row), titled with the category's name. The row stays hidden while it loads with
     * nothing to show, and when the category has no other product.
     */
    fun setup(categoryId: String, productId: String) {
        // Adapters are bound before the coroutine submits any products.
        setupRecyclerView()
        empty = true
        applyLoadingState(binding, true)
        // Each call gets its own scope on the main dispatcher, so the view updates in the
        // coroutine run on the main thread.
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main)
        // Registering the cancel lets onDetachedFromWindow stop a pending load.
        disposables.add(io.reactivex.rxjava3.disposables.Disposable.fromAction { scope.cancel() })
        scope.launch {
            try {
                val category = categoriesService.getCategory(categoryId)
                // first suspends until a page emission has a non-null entry, and only that
                // emission's items are used.
                val pages = productsService.pagesFlow(app.filter.paging.CategoryQuery(category)).first { it.entry != null }
                // For example, items with ids [a, b, c] and productId b leave [a, c].
                val products = pages.items.filter { it.id != productId }
                binding.titleTextView.text = category.name
                // empty is set before submission, and that value decides the applyLoadingState
                // call after the try.
                empty = products.isEmpty()
                productAdapterWrapper.submitProducts(products)
            } catch (e: Exception) {
                logError(e)
            }
            // This runs after both success and a caught failure.
            applyLoadingState(binding, false)
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing cancels the setup coroutine before the view leaves the window.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ROW_HEIGHT_DP = 180
        /**
         * The dp extension makes this a Compose Dp value of 180.
         */
        val ROW_HEIGHT_PX = ROW_HEIGHT_DP.dp
        private fun logError(e: Throwable) {
            Timber.e(e)
        }

        @JvmStatic
        fun VCategoryRow.setupRecyclerView() {
            productAdapterWrapper.bindAdapters(
                categoryProductAdapter = ProductAdapter(LayoutDimension.Height, 8, 8),
                callback = ProductRowCallback(
                    isSmallerSize = false,
                    listener = this,
                ),
            )
            with(binding.recyclerView) {
                if (vennConfig.isProductCellStyleNotPlp) {
                    addItemDecoration(
                        ProductSpacingDecoration(
                            spacing = ProductListManager.PRODUCT_SPACING,
                            spacingPredicate = VennComposableLambda.recyclerPredicate as kotlin.jvm.functions.Function3<RecyclerView, Boolean, View, Any?>,
                        ),
                    )
                }
                attachVennConfig(vennConfig, 0, 8)
                setAdapter(
                    if (productAdapterWrapper.vennConfig.isProductListNotV1) {
                        productAdapterWrapper.productAdapterV2
                    } else {
                        productAdapterWrapper.productAdapter
                    },
                )
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            }
        }

        @JvmStatic
        fun setupLambda23(e: Throwable) {
            logError(e)
        }

        @JvmStatic
        fun setupAsViewLambda4(e: Throwable) {
            logError(e)
        }
    }
}
