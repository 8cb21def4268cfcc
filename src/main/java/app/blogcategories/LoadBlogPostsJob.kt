/*
 * Loads the newest blog posts into the view model's state. load suspends while collecting a
 * repository flow of up to ten posts in descending order. Each non-null emission replaces the
 * state with loading off.
 */
package app.blogcategories

import com.dorravex.android.feature.blogs.blogsWithCategories.BlogWithCategoriesViewModel
import com.dorravex.model.api.blog.SortOrder
import flow.BlogsRepositoryImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class LoadBlogPostsJob(
    private val viewModel: BlogWithCategoriesViewModel
) {

    suspend fun load() {
        val repo = viewModel.blogsRepository as BlogsRepositoryImpl

        repo.fetchBlogPosts(
            fetchLimit = 10,
            sortOrder = SortOrder.DESC,
        ).collectLatest { blogPosts ->
            if (blogPosts != null) {

                viewModel.state.update {
                    BlogCategoriesViewState(
                        isLoading = false,
                        blogPosts = blogPosts,
                    )
                }
            }
        }
    }
}
