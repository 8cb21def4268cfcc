package flow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.network2.unwrapNullable
import app.result.BlogPostsResult
import blog.BlogsService
import blog.posts.BlogPostsPagingSource
import blogs.BlogsRepository
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.api.blog.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The blogs repository the app injects: every read goes to the backend's blog endpoints through
 * [blogsService]. Sort orders go on the wire in their serial form ("desc", "asc").
 */
class BlogsRepositoryImpl(private val blogsService: BlogsService) : BlogsRepository {

    override suspend fun fetchBlogPosts(category: String?, tag: String, cursor: String, sortOrder: SortOrder): BlogPostList? =
        blogsService.getBlogPosts(category, tag, cursor, sortOrder.wireName(), null).unwrapNullable()

    /** The first [fetchLimit] posts of every category; one emission, null when the call fails. */
    fun fetchBlogPosts(fetchLimit: Int, sortOrder: SortOrder): Flow<List<BlogPost>?> = flow {
        emit(blogsService.getBlogPosts(null, null, "", sortOrder.wireName(), fetchLimit).unwrapNullable()?.data?.blogPosts)
    }

    /** The first page of the posts tagged [filter] in [category], as the call's result. */
    override fun fetchBlogPosts(filter: String?, category: String?, sortOrder: SortOrder): Flow<BlogPostsResult<BlogPostList>> = flow {
        emit(blogsService.getBlogPosts(category, filter, "", sortOrder.wireName(), null))
    }

    /** The same read as [fetchBlogPosts] with the category first and the tag second. */
    fun getBlogPosts(category: String?, tag: String?, sortOrder: SortOrder): Flow<BlogPostsResult<BlogPostList>> =
        fetchBlogPosts(tag, category, sortOrder)

    /** All posts, paged by cursor, [pageSize] posts a page. */
    fun getBlogPosts(pageSize: Int, sortOrder: SortOrder?): Flow<PagingData<BlogPost>> =
        Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) {
            BlogPostsPagingSource(this, null, "", sortOrder ?: SortOrder.DESC)
        }.flow

    /** One post by id (for [country]'s store when given), or null when the call fails. */
    suspend fun getBlogPost(postId: String, country: String? = null): BlogPost? =
        blogsService.getBlogPost(postId, country).unwrapNullable()

    private fun SortOrder.wireName(): String = name.lowercase()
}
