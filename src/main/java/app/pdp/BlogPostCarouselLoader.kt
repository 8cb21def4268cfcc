/*
 * Fetches blog posts for the carousel's category newest first, trims each successful result to the
 * carousel's post count, and passes every emission to BlogPostsUpdater with the module config.
 */
package app.pdp

import app.result.BlogPostsSuccess
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VBlogPostCarousel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal class BlogPostCarouselLoader(
    private val carousel: VBlogPostCarousel,
    private val viewModel: ModularProductViewModel,
    private val moduleConfig: ModuleConfig
) {

    suspend fun load() {
        // With no category, load returns at once and nothing is fetched or updated.
        val category = carousel.blogCategory ?: return

        // Only a BlogPostsSuccess is trimmed and other results pass through unchanged; take keeps
        // at most numberOfPosts, so 10 posts with numberOfPosts 4 leaves 4, and a null list stays
        // null.
        viewModel.blogsRepository.getBlogPosts(category, category, SortOrder.DESC)
            .map { if (it is BlogPostsSuccess) BlogPostsSuccess(it.value.copy(
                data = it.value.data?.run { copy(blogPosts = blogPosts?.take(carousel.numberOfPosts)) })) else it }
            .collectLatest {
                BlogPostsUpdater.updateBlogPosts(viewModel, moduleConfig, it)
            }
    }
}
