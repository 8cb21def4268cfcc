package blog.posts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import blogs.BlogsRepository
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.blog.SortOrder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A [PagingSource] implementation that loads blog posts for a given tag and category.
 *
 * @param repository The [BlogsRepository] used to fetch blog posts.
 * @param category The category of the blog posts to be loaded.
 * @param tag The tag of the blog posts to be loaded.
 * @param sortOrder The [SortOrder] in which blog posts should be loaded.
 */
class BlogPostsPagingSource(
    private val repository: BlogsRepository,
    private val category: String?,
    private val tag: String,
    private val sortOrder: SortOrder
) : PagingSource<String, BlogPost>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, BlogPost> {
        // Any failure, I/O or otherwise, is returned as LoadResult.Error, which Paging reports as
        // an error load state rather than a thrown exception.
        return try {
            // The repository fetch runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                // Using default to empty to always load data from the start.
                val cursor: String = params.key ?: ""
                val response = repository.fetchBlogPosts(
                    category = category,
                    tag = tag,
                    cursor = cursor,
                    sortOrder = sortOrder
                )

                // Paging runs forward only: prevKey is always null, and a missing nextCursor ends
                // the list. A null response gives an empty page, not an error.
                LoadResult.Page(
                    data = response?.data?.blogPosts ?: emptyList(),
                    prevKey = null,
                    nextKey = response?.data?.nextCursor
                )
            }
        } catch (ex: IOException) {
            LoadResult.Error(ex)
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<String, BlogPost>): String {
        // Return an empty string to ensure that the paging process
        // always starts from the beginning whenever a refresh is triggered.
        return ""
    }
}
