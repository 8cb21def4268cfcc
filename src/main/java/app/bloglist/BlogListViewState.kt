package app.bloglist

import androidx.paging.PagingData
import app.paging.BlogResponse
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.BlogCategoryTags
import kotlinx.coroutines.flow.Flow

/**
 * A non-null blogPostsPaged switches the screen to paged rendering, and blogPosts is then not
 * shown.
 */
data class ViewState(
    val isLoading: Boolean,
    val blogTitle: String,
    val blogPosts: List<BlogResponse>,
    val blogPostsPaged: Flow<PagingData<BlogResponse>>?,
    val blogCategories: List<BlogCategoryTags>,
    val selectedBlogCategory: BlogCategoryTags?,
    val selectedSortOrder: SortOrder,
)
