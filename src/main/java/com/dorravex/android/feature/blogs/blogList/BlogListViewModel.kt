/*
 * Holds the blog list screen state in a MutableStateFlow that is exposed read-only as stateFlow.
 * On creation, categories from the info config are copied into the state. selectCategory stores
 * the chosen category and calls filterBlogs. filterBlogs marks the state as loading and starts one
 * of two loaders on the IO dispatcher, passing this view model and the current sort order.
 * LoadBlogPostsContinuation handles "All" and BlogListLoader handles a specific type.
 */
package com.dorravex.android.feature.blogs.blogList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bloglist.BlogListViewState
import app.bloglist.LoadBlogPostsContinuation
import app.bloglist.BlogListLoader
import blog.posts.BlogPostsPagingSource
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.BlogCategoryTags
import app.product2.VennConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import blogs.BlogsRepository

class BlogListViewModel(val blogsRepository: BlogsRepository, val vennConfig: VennConfig) : ViewModel() {

    /**
     * The state starts out loading, with an empty search title and SortOrder.DESC.
     */
    val state: MutableStateFlow<BlogListViewState> =
        MutableStateFlow(BlogListViewState(true, "", emptyList(), null, emptyList(), null, SortOrder.DESC))
    val stateFlow: StateFlow<BlogListViewState> = state.asStateFlow()

    /**
     * Replaced only on a non-"All" filter with a type, so an "All" filter keeps whichever source
     * was built last.
     */
    var pagingSource: BlogPostsPagingSource? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // flowOf emits this single value once, so the collector runs one time. A null value
            // leaves the categories untouched.
            flowOf(vennConfig.getInfoConfig().blogCategoryTags).collect {
                if (it != null) {
                    state.update { current -> current.copy(blogCategories = it) }
                }
            }
        }
    }

    fun filterBlogs(type: String?, categoryId: String?, title: String?, isAllSelected: Boolean) {
        if (isAllSelected) {
            // The sort order is read before the launch, so the loader gets the value current at
            // the time of the call.
            val sortOrder = stateFlow.value.selectedSortOrder
            state.update { current -> current.copy(isLoading = true) }
            viewModelScope.launch(Dispatchers.IO) {
                LoadBlogPostsContinuation(this@BlogListViewModel, sortOrder)(this)
            }
        } else {
            // If type is null on a non-"All" filter, nothing loads and isLoading is left as it
            // was. The title is still applied below.
            type?.let {
                pagingSource = BlogPostsPagingSource(blogsRepository, categoryId, type, stateFlow.value.selectedSortOrder)
                val sortOrder = stateFlow.value.selectedSortOrder
                state.update { current -> current.copy(isLoading = true) }
                viewModelScope.launch(Dispatchers.IO) {
                    // A null categoryId reaches the loader as "", while the paging source above
                    // receives it still nullable.
                    BlogListLoader(this@BlogListViewModel, categoryId.orEmpty(), type, sortOrder)(this)
                }
            }
        }
        // A null title keeps the previous query. A non-null title replaces it, including an empty
        // one.
        title?.let { updateSearchQuery(it) }
    }

    fun updateSearchQuery(query: String?) {
        state.update { it.copy(blogTitle = query.orEmpty()) }
    }

    fun selectCategory(blogCategoryTags: BlogCategoryTags) {
        state.update { it.copy(selectedBlogCategory = blogCategoryTags) }
        // The match ignores case, so a type of "ALL" or "all" counts as "All" and a null type does
        // not. The tag, not the type, is then passed to filterBlogs as its type argument.
        val isAllSelected = blogCategoryTags.type?.lowercase() == "All".lowercase()
        filterBlogs(blogCategoryTags.tag, blogCategoryTags.categoryId, blogCategoryTags.title, isAllSelected)
    }
}
