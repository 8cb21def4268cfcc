package app.homepage

import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VBlogPostCarousel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take

class BlogCarouselLoader(
    private val carousel: VBlogPostCarousel,
    private val viewModel: HomeViewModel,
    private val layout: HomepageLayout,
    private val config: ModuleConfig,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused, and collection runs in the caller's coroutine.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val blogsCategory = carousel.blogCategory ?: return
        viewModel.blogsRepository
            .fetchBlogPosts(
                filter = blogsCategory,
                category = blogsCategory,
                sortOrder = SortOrder.DESC
            ).take(carousel.numberOfPosts)
            .collectLatest(HomeBlogPostsUpdater(viewModel, layout, config))
    }

}
