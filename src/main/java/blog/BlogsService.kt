package blog

import app.result.BlogPostsResult
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.blog.BlogPostList
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's blog endpoints (created by AppModule.provideBlogsService from the app's Retrofit). */
interface BlogsService {

    /** One page of posts; [cursor] is the nextCursor of the page before ("" for the first). */
    @GET("blog/posts")
    suspend fun getBlogPosts(
        @Query("category") category: String?,
        @Query("tag") tag: String?,
        @Query("cursor") cursor: String?,
        @Query("sortOrder") sortOrder: String,
        @Query("limit") limit: Int?,
    ): BlogPostsResult<BlogPostList>

    @GET("blog/post")
    suspend fun getBlogPost(@Query("id") id: String, @Query("country") country: String?): BlogPostsResult<BlogPost>
}
