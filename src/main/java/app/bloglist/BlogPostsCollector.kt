package app.bloglist

import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.model.api.blog.BlogPostList
import config.ConfigHolder
import kotlinx.coroutines.flow.update
import app.result.BlogPostsResult as Resource
import app.result.BlogPostsSuccess as Success

/**
 * Processes blog post results collected from a Flow and updates the ViewModel state.
 *
 * For each collected result it finds the title of the current tag in the app
 * configuration, and when the result holds blog posts it updates the ViewModel's
 * state with them.
 *
 * @param viewModel The ViewModel whose state will be updated with blog posts.
 * @param tag The tag identifier for the current blog category.
 */
class BlogPostsCollector(
    private val viewModel: BlogListViewModel,
    private val tag: String,
) : suspend (Resource<*>) -> Unit {

    /**
     * The title is set on every collected value, including non-success results, and only when a
     * matching tag config exists; otherwise it is left as it was.
     */
    override suspend fun invoke(
        value: Resource<*>,
    ) {
        // Find the title for the current tag from the configuration
        (viewModel.vennConfig as ConfigHolder).infoConfig.blogCategoryTags
            ?.find { it.tag == tag } // Find the matching tag config
            ?.let { blogTag ->
                // Update the ViewModel's title with the tag's title, falling back to the tag
                viewModel.updateSearchQuery(blogTag.title ?: tag)
            }

        // Process the incoming blog posts list
        if (value is Success<*>) {
            // Data is cast to a nullable list, so a null payload leaves the state untouched.
            val blogPostList = value.value as BlogPostList?
            if (blogPostList != null) {
                // A null list at either level keeps the previous posts and loading flag.
                val posts = blogPostList.data?.blogPosts
                if (posts != null) {
                    // update reapplies the copy against the latest state, so concurrent writes are
                    // not lost.
                    viewModel.state.update {
                        it.copy(
                            blogPosts = posts,
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }
}
