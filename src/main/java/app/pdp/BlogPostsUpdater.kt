/*
 * Stores a successful, non-empty blog post result in the product view model's state, keyed by the
 * uuid of the module that asked for it. Failed, null or empty results leave the state untouched.
 */
package app.pdp

import app.blog.BlogPostsResult
import app.blog.BlogPostsSuccess
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.config.ModuleConfig
import kotlinx.coroutines.flow.update

class BlogPostsUpdater(
    private val viewModel: ModularProductViewModel,
    private val moduleConfig: ModuleConfig
) : suspend (BlogPostsResult<*>) -> Unit {
    override suspend fun invoke(result: BlogPostsResult<*>) {
        if (result is BlogPostsSuccess<*> &&
            (result.value as BlogPostList?)?.data?.blogPosts?.isNotEmpty() == true
        ) {
            // update may rerun this lambda if the state changes at the same time, so it must stay
            // free of side effects. Adding the pair replaces any list already stored under the
            // same uuid.
            viewModel.stateFlow.update {
                it.copy(
                    blogPostList = it.blogPostList +
                        (moduleConfig.uuid to (result.value!! as BlogPostList).data!!.blogPosts!!)
                )
            }
        }
    }

    companion object {
        /** Stores a blog carousel's posts under its module (the carousel loader's form). */
        suspend fun updateBlogPosts(viewModel: ModularProductViewModel, moduleConfig: ModuleConfig, result: BlogPostsResult<*>) =
            BlogPostsUpdater(viewModel, moduleConfig)(result)
    }
}
