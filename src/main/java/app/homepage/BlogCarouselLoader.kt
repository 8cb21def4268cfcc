/*
 * Loads blog posts for one carousel's category, newest first, trims each successful result to the
 * carousel's post count and passes every emission to HomeBlogPostsUpdater, which stores it in the
 * homepage state.
 */
package app.homepage

import app.result.BlogPostsSuccess
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VBlogPostCarousel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class BlogCarouselLoader(
    private val carousel: VBlogPostCarousel,
    private val viewModel: HomeViewModel,
    private val layout: HomepageLayout,
    private val config: ModuleConfig,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A carousel without a category has nothing to load, so the call ends here.
        val blogsCategory = carousel.blogCategory ?: return
        // Non-success results pass through unchanged. For a success, take keeps at most
        // numberOfPosts, so 10 posts with numberOfPosts 3 leave the first 3. collectLatest drops
        // an older emission's work when a newer one arrives.
        viewModel.blogsRepository
            .fetchBlogPosts(
                filter = blogsCategory,
                category = blogsCategory,
                sortOrder = SortOrder.DESC
            ).map { if (it is BlogPostsSuccess) BlogPostsSuccess(it.value.copy(
                data = it.value.data?.run { copy(blogPosts = blogPosts?.take(carousel.numberOfPosts)) })) else it }
            .collectLatest(HomeBlogPostsUpdater(viewModel, layout, config))
    }

}
