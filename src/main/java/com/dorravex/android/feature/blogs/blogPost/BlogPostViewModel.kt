/*
 * Holds the blog post screen state as a list of BlogPostData that starts empty. The constructor
 * keeps a product pages repository, a dispatcher provider and a ScreenRenderer.
 */
package com.dorravex.android.feature.blogs.blogPost

import androidx.lifecycle.ViewModel
import app.product2.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.basket.ScreenRenderer
import app.filter.paging.ProductPagesRepository

internal class BlogPostViewModel(
    val productsService: ProductPagesRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val basketRepository: ScreenRenderer
) : ViewModel() {

    val state: MutableStateFlow<List<BlogPostData>> = MutableStateFlow(emptyList())
    /**
     * This is the same instance as state, typed only as StateFlow.
     */
    val stateFlow: StateFlow<List<BlogPostData>> = state

}
