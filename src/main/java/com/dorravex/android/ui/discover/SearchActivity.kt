/*
 * Shows search results for the term passed in SEARCH_TERM_EXTRA, after sending a "search"
 * analytics event. It shares the layout, title, toggle and recycler setup of the other discover
 * screens, but fills a grid ProductAdapter instead. Results come from a SearchQuery flow bridged
 * to an Observable. Side effects sit in doOnNext and doOnError, followed by a bare subscribe().
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.View

import analytics.ProductFeed

import app.ui4.ActivityInjectorBase

import ui.product.cell.ProductCellRowContext

import com.dorravex.kaiia.R

import app.product2.VennConfig

import app.ui.binding.ProductResultsBinding

import kotlinx.coroutines.rx3.asFlowable

import app.grid.ProductAdapter as GridProductAdapter

import javax.inject.Inject

import app.filter.paging.ProductPagesRepository
import app.filter.paging.SearchQuery

import recycler.addDisposable
import recycler.setupProductList

import timber.log.Timber

import util.attachVennConfig
import util.bindAppBarToRecyclerView
import util.observeOnMainThread

class SearchActivity : ActivityInjectorBase(6) {

    internal lateinit var binding: ProductResultsBinding

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var productsService: ProductPagesRepository
    @Inject lateinit var analytics: ProductFeed
    @Inject lateinit var productCellRowContext: ProductCellRowContext

    /**
     * Null when the extra is missing. That null then goes to both the analytics map and the
     * SearchQuery.
     */
    private val searchTermExtra: String? by lazy { intent.getStringExtra("SEARCH_TERM_EXTRA") }
    /**
     * This is the app.grid ProductAdapter, aliased to keep it apart from the list adapter used by
     * the other screens.
     */
    internal val searchAdapter = GridProductAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fired once per onCreate, so a recreated activity sends the event again.
        analytics.sendEvent(
            "search",
            hashMapOf("search_term" to searchTermExtra)
        )
        Timber.e("Showing search $searchTermExtra")

        binding = ProductResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleTextView.setText(R.string.results)
        binding.hiddenTitleTextView.setText(R.string.results)

        bindAppBarToRecyclerView(binding.appBarLayout, binding.recyclerView)
        binding.backButton.setOnClickListener { finish() }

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
            productAdapter = searchAdapter,
            layoutType = productCellRowContext.layoutType
        )

        // The search term may be null here, and the flow is consumed the same way as in the other
        // screens.
        val searchObservable = productsService.pagesFlow(
            SearchQuery(
                searchTerm = searchTermExtra
            ),
        )
            .asFlowable()
            .toObservable()
            .observeOnMainThread()
            .doOnNext { result ->
                Timber.e("Retrieved search results: items: ${result.items.size}, paginationParams: ${result.paginationParams}, error: ${result.error}")
                // Appends each emitted page, and the postAction hides the progress bar once the
                // items are added.
                searchAdapter.addList(result.items, postAction = {
                    binding.productsProgressBar.visibility = View.GONE
                })
            }
            .doOnError { throwable ->
                Timber.e(throwable)
            }
            .subscribe()

        // Registers the subscription with createDestroyDisposable so it stays held by that
        // container.
        addDisposable(searchObservable, createDestroyDisposable)

    }

    override fun getScreenName() = "search"

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
