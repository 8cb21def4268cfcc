/*
 * Writes a successful, non-empty blog post list into the homepage state under the module's uuid,
 * and picks the state subtype that matches the homepage layout.
 */
package app.homepage

import app.result.BlogPostsResult
import app.result.BlogPostsSuccess
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.config.ModuleConfig
import kotlinx.coroutines.flow.update

class HomeBlogPostsUpdater(
    private val viewModel: HomeViewModel,
    private val layout: HomepageLayout,
    private val config: ModuleConfig
) : suspend (BlogPostsResult<BlogPostList>) -> Unit {

    override suspend operator fun invoke(result: BlogPostsResult<BlogPostList>) {
        // Any result that is not BlogPostsSuccess is ignored, and the state stays as it was.
        val blogPostsState = result as? BlogPostsSuccess<BlogPostList> ?: return
        val blogPosts = blogPostsState.value.data?.blogPosts

        // A null or empty list also skips the update, so whatever was stored before for this uuid
        // stays in place.
        if (!blogPosts.isNullOrEmpty()) {
            // update may rerun this lambda if the state changes at the same time, so the lambda
            // must stay free of side effects.
            viewModel.homepageState.update { state ->
                val uuid = config.uuid
                // Each cast assumes the current state matches the layout. A state of another
                // subtype throws ClassCastException. config.uuid is used as it is, without a null
                // check.
                when (layout) {
                    HomepageLayout.MULTI -> {
                        (state as MultiSectionState).copy(
                            blogPostList = state.blogPostList.plus(uuid to blogPosts)
                        )
                    }

                    HomepageLayout.PRIMARY -> {
                        (state as PrimarySectionState).copy(
                            blogPostList = state.blogPostList.plus(uuid to blogPosts)
                        )
                    }

                    HomepageLayout.SECONDARY -> {
                        (state as SecondarySectionState).copy(
                            blogPostList = state.blogPostList.plus(uuid to blogPosts)
                        )
                    }
                }
            }
        }
    }

}
