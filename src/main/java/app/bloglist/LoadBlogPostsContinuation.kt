/*
 * Requests blog posts from the repository, passing 10 and the sort order. For each PagingData it
 * receives, it sets isLoading to false and stores a flow that replays only that page.
 */
package app.bloglist

import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.model.api.blog.SortOrder
import flow.BlogsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

class LoadBlogPostsContinuation(
    private val viewModel: BlogListViewModel,
    private val sortOrder: SortOrder?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val blogPosts = (viewModel.blogsRepository as BlogsRepositoryImpl).getBlogPosts(10, sortOrder)
        // This call suspends until the repository flow ends.
        blogPosts.collectLatest { pagingData ->
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    blogPostsPaged = flow { CollectBlogPostsContinuation(pagingData).invoke(this) },
                )
            }
        }
    }
}
