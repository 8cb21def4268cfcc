package app.bloglist

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.model.api.blog.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

/**
 * Loads blog posts along with pagination data.
 *
 * Collects the paged blog list cached in the view model scope, then fetches the
 * blog posts matching the search and collects them into the view model's state.
 *
 * @param viewModel The view model whose state is updated with blog post information.
 * @param searchText The text to search for blog posts.
 * @param tag The tag to filter the blog posts.
 * @param sortOrder The order to sort the blog posts.
 */
fun BlogListLoader(
    viewModel: BlogListViewModel,
    searchText: String,
    tag: String,
    sortOrder: SortOrder,
): suspend CoroutineScope.() -> Unit = {
    PagingConfig(
        pageSize = 10,
        prefetchDistance = 4,
        enablePlaceholders = false,
        initialLoadSize = 10,
    ).run {
        // Cache the paged blog list in the view model scope and collect it
        Pager(this, pagingSourceFactory = { viewModel.pagingSource!! }).flow.cachedIn(
            viewModel.viewModelScope
        ).collectLatest { pagingData ->
            // Each PagingData emitted clears the loading flag, and collectLatest cancels an
            // unfinished handler when newer paging data arrives. Pages hold 10 posts, the first
            // load is also 10, and the next page is requested when 4 items remain unseen.
            viewModel.state.update {
                // The new PagingData replaces the paged posts the screen shows.
                it.copy(
                    isLoading = false,
                    blogPostsPaged = flowOf(pagingData),
                )
            }
        }
    }

    // Fetch the blog posts for the search text, tag and sort order
    viewModel.blogsRepository.fetchBlogPosts(
        searchText,
        tag,
        sortOrder,
    ).collectLatest(BlogPostsCollector(viewModel, tag))
}
