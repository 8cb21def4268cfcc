/*
 * Shows recently viewed products, reusing the same results layout and list setup as the other
 * discover screens. Its title comes from a string resource instead of intent extras. The query
 * passed to the repository is the IdleState singleton, imported under the alias
 * RecentlyViewedQuery. Each page from the resulting flow is converted to an Observable, delivered
 * through observeOnMainThread and appended to productAdapter.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import android.view.View

import app.ui4.ActivityInjectorBase

import ui.product.cell.ProductCellRowContext

import com.dorravex.kaiia.R

import app.product2.VennConfig

import app.ui.binding.ProductResultsBinding

import kotlinx.coroutines.rx3.asFlowable

import java.util.Locale

import javax.inject.Inject

import app.products.list.LayoutDimension
import app.products.list.ProductAdapter

import app.filter.paging.ProductPagesRepository
import app.filter.paging.IdleState.INSTANCE as RecentlyViewedQuery

import recycler.addDisposable
import recycler.setupProductList

import timber.log.Timber

import util.attachVennConfig
import util.bindAppBarToRecyclerView
import util.observeOnMainThread

class RecentlyViewedActivity : ActivityInjectorBase(5) {

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var productsService: ProductPagesRepository
    @Inject lateinit var productCellRowContext: ProductCellRowContext

    lateinit var binding: ProductResultsBinding
    /**
     * Only the width dimension is given, so the other constructor parameters keep their defaults,
     * unlike the Nosto screen.
     */
    internal val productAdapter = ProductAdapter(LayoutDimension.Width)

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.e("Showing recently viewed")

        super.onCreate(savedInstanceState)

        binding = ProductResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both title views get the same resource text, uppercased with the device's default
        // locale.
        binding.titleTextView.text = getString(R.string.recently_viewed).uppercase(Locale.getDefault())
        binding.hiddenTitleTextView.text = getString(R.string.recently_viewed).uppercase(Locale.getDefault())

        bindAppBarToRecyclerView(binding.appBarLayout, binding.recyclerView)
        binding.backButton.setOnClickListener { finish() }

        binding.toggleStyleButton.setOnClickListener {
            vennConfig.switchLayoutIfNeeded()
        }
        // Must run along with setupProductList before results arrive, so the recycler has its
        // adapter and config when the first page is added.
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
        // Setup Observable
        val recentlyViewedObservable = productsService.pagesFlow(RecentlyViewedQuery)
            .asFlowable().toObservable().observeOnMainThread()
            .subscribe({ result ->
                Timber.e("Retrieved recently viewed products: items: ${result.items.size}, paginationParams: ${result.paginationParams}, error: ${result.error}")
                // Appends every emitted page, and the postAction hides the progress bar. Errors
                // are only logged below.
                productAdapter.addList(result.items, postAction = {
                    binding.productsProgressBar.visibility = View.GONE
                })
            }, { throwable ->
                Timber.e(throwable)
            })
        // Keeps the subscription in createDestroyDisposable along with the activity's other
        // destroy-scoped work.
        addDisposable(recentlyViewedObservable, createDestroyDisposable)

    }

    override fun getScreenName() = "recently_viewed"

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
