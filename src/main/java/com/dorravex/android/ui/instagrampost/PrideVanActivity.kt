/*
 * Builds a paging pipeline for one feed. The intent's username and type, plus a search repository
 * from the app graph, form one request. Each data source the factory creates loads from that
 * request. Each data source and the adapter share one loading holder. The built LiveData of paged
 * lists feeds the adapter for as long as the activity is alive.
 */
package com.dorravex.android.ui.instagrampost

import android.os.Bundle
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.SearchRepository
import app.di.AppComponent
import app.grid.LoadingStateHolder
import app.network2.ShoppableInstagramPost
import app.pridevan.InstagramPostDataSource
import app.pridevan.PrideVanAdapter
import app.pridevan.PrideVanRequest
import app.ui4.ActivityInjectorBase
import provider.ValueProvider

/**
 * The Pride Van feed screen, opened by "shoppablePrideVan" links (LinkHandler) with the feed's
 * USERNAME_EXTRA and TYPE_EXTRA; injected as activity type 7, which assigns nothing. It pages the
 * feed's shoppable Instagram posts from the backend (InstagramPostDataSource) into its list.
 */
class PrideVanActivity : ActivityInjectorBase(7) {
    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the application is a ValueProvider whose value is the
        // AppComponent.
        val app = (application as ValueProvider).provideValue() as AppComponent
        // A missing extra becomes an empty string, not null.
        val request = PrideVanRequest(
            intent.getStringExtra("USERNAME_EXTRA") ?: "",
            intent.getStringExtra("TYPE_EXTRA") ?: "",
            app.twentySeventhProvider.get() as SearchRepository
        )
        // The same holder reaches the adapter and every data source, so both see one loading
        // state.
        val loading = LoadingStateHolder()
        val adapter = PrideVanAdapter(loading, createDestroyDisposable)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        val posts = object : DataSource.Factory<Int, ShoppableInstagramPost>() {
            override fun create() = InstagramPostDataSource(request, loading, this@PrideVanActivity)
        }
        // Pages hold 10 posts with no placeholders, so the list holds only loaded posts.
        LivePagedListBuilder(posts, PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build())
            .build()
            .observe(this) { adapter.submitList(it) }
    }
}
