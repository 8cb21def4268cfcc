package blogs

import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.api.blog.SortOrder

/** The store's blog posts, as the blog screens and the homepage's blog modules read them. */
interface BlogsRepository {

    /**
     * One page of the posts tagged [tag] (and in [category] when given), in [sortOrder], starting
     * at [cursor] ("" for the first page). Null when the server gives nothing.
     */
    suspend fun fetchBlogPosts(category: String?, tag: String, cursor: String, sortOrder: SortOrder): BlogPostList?
}
