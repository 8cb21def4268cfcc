package blogs

import app.result.BlogPostsResult
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.api.blog.SortOrder
import kotlinx.coroutines.flow.Flow

/** The store's blog posts, as the blog screens and the homepage's blog modules read them. */
interface BlogsRepository {

    /**
     * One page of the posts tagged [tag] (and in [category] when given), in [sortOrder], starting
     * at [cursor] ("" for the first page). Null when the server gives nothing.
     */
    suspend fun fetchBlogPosts(category: String?, tag: String, cursor: String, sortOrder: SortOrder): BlogPostList?

    /** The first page of the posts tagged [filter] in [category], as the call's result (the homepage's blog carousel). */
    fun fetchBlogPosts(filter: String?, category: String?, sortOrder: SortOrder): Flow<BlogPostsResult<BlogPostList>>
}
