/*
 * Shows a product list backed by Nosto, taking its title, Nosto type and tag from intent extras.
 * onCreate first sets up the shared results layout: title, back and layout-toggle buttons, and the
 * recycler view with productAdapter. It then builds a TrendingNowQuery or RecommendedQuery from
 * the extras and subscribes to the repository's page flow. Each emitted page is appended to the
 * adapter, and the subscription is tied to createDestroyDisposable.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.View

import app.ui4.ActivityInjectorBase

import ui.product.cell.ProductCellRowContext

import com.dorravex.model.theme.product.ProductCellConfig

import app.product2.VennConfig

import app.ui.binding.ProductResultsBinding

import kotlinx.coroutines.rx3.asFlowable

import javax.inject.Inject

import nosto.NostoFormat

import app.products.list.LayoutDimension
import app.products.list.ProductAdapter

import app.filter.paging.ProductPagesRepository
import app.filter.paging.RecommendedQuery
import app.filter.paging.TrendingNowQuery

import recycler.addDisposable
import recycler.setupProductList

import timber.log.Timber

import util.attachVennConfig
import util.bindAppBarToRecyclerView
import util.observeOnMainThread

class NostoProductsActivity : ActivityInjectorBase(4) {

    internal lateinit var binding: ProductResultsBinding
    /**
     * The "influenced_by_nosto" source is passed through ProductCellConfig to every cell this
     * adapter builds.
     */
    internal val productAdapter = ProductAdapter(
        LayoutDimension.Width,
        null,
        productCellConfig = ProductCellConfig(source = "influenced_by_nosto")
    )

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var productsService: ProductPagesRepository
    @Inject lateinit var productCellRowContext: ProductCellRowContext

    /**
     * The three extras are read lazily on first access and are null when the launching intent
     * lacks them.
     */
    private val titleExtra: String? by lazy { intent.getStringExtra("TITLE_EXTRA") }
    private val nostoTypeExtra: String? by lazy { intent.getStringExtra("NOSTO_TYPE_EXTRA") }
    private val nostoTagExtra: String? by lazy { intent.getStringExtra("NOSTO_TAG_EXTRA") }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which is fine because the lazy extras need only the intent.
        Timber.e("Showing nosto products, title: $titleExtra, type: $nostoTypeExtra, tag: $nostoTagExtra")

        super.onCreate(savedInstanceState)

        // Inflated with no parent and attachToParent false, then set as the content view.
        binding = ProductResultsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.titleTextView.text = titleExtra
        binding.hiddenTitleTextView.text = titleExtra

        bindAppBarToRecyclerView(binding.appBarLayout, binding.recyclerView)
        binding.backButton.setOnClickListener { finish() }

        // The toggle only asks vennConfig to switch; attachVennConfig below is what links that
        // config to the recycler view.
        binding.toggleStyleButton.setOnClickListener {
            vennConfig.switchLayoutIfNeeded()
        }

        attachVennConfig(
            binding.recyclerView,
            vennConfig,
        )
        setupProductList(
            recyclerView = binding.recyclerView,
            context = this,
            productAdapter = productAdapter,
            layoutType = productCellRowContext.layoutType
        )

        // Build the product query matching the requested Nosto type
        val format = NostoFormat.fromString(nostoTypeExtra)
        // A null or blank tag yields an empty list, e.g. "shoes" gives ["shoes"] and "  " gives
        // [].
        val ids = nostoTagExtra?.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
        // As an expression with no else branch, this when must cover every NostoFormat case.
        val query = when (format) {
            NostoFormat.TRENDING_NOW -> TrendingNowQuery(ids)
            NostoFormat.RECOMMENDED -> RecommendedQuery(ids)
        }

        // Setup Nosto product Observable
        val nostoProductsObservable = productsService.pagesFlow(query)
            .asFlowable().toObservable().observeOnMainThread()
            .subscribe({ result ->
                Timber.e("Retrieved nosto products: items: ${result.items.size}, paginationParams: ${result.paginationParams}, error: ${result.error}")
                // Each emission is appended as it arrives, and the progress bar is hidden in the
                // postAction. On error the throwable is only logged, so the bar stays visible.
                productAdapter.addList(result.items, postAction = {
                    binding.productsProgressBar.visibility = View.GONE
                })
            }, { throwable ->
                Timber.e(throwable)
            })
        // Registers the subscription with createDestroyDisposable, so it is held by that container
        // for as long as the container lives.
        addDisposable(nostoProductsObservable, createDestroyDisposable)

    }

    /**
     * The screen name reported for this activity.
     */
    override fun getScreenName() = "nosto_products"

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
