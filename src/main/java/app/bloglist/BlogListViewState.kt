/*
 * Holds everything the blog list screen draws. The fragment renders blogPostsPaged when it is set
 * and the plain blogPosts list otherwise.
 */
package app.bloglist

import androidx.paging.PagingData
import app.paging.BlogResponse
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.BlogCategoryTags
import kotlinx.coroutines.flow.Flow

data class BlogListViewState(
    val isLoading: Boolean,
    val blogTitle: String,
    val blogPosts: List<BlogResponse>,
    val blogPostsPaged: Flow<PagingData<BlogResponse>>?,
    val blogCategories: List<BlogCategoryTags>,
    val selectedBlogCategory: BlogCategoryTags?,
    val selectedSortOrder: SortOrder,
) {
    /**
     * The bits run from 1 for isLoading up to 64 for selectedSortOrder. With a mask of 6, only
     * blogTitle and blogPosts are kept from state. Every field whose bit is clear must be passed
     * non-null when its type is non-null, because `!!` throws NullPointerException otherwise.
     */
    companion object {
        /** The copy that Java callers use: each bit of [mask] keeps the old value of one field, in order. */
        @JvmStatic
        fun copy(
            state: BlogListViewState,
            isLoading: Boolean,
            blogTitle: String?,
            blogPosts: List<BlogResponse>?,
            blogPostsPaged: Flow<PagingData<BlogResponse>>?,
            blogCategories: List<BlogCategoryTags>?,
            selectedBlogCategory: BlogCategoryTags?,
            selectedSortOrder: SortOrder?,
            mask: Int,
        ): BlogListViewState = BlogListViewState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.blogTitle else blogTitle!!,
            if (mask and 4 != 0) state.blogPosts else blogPosts!!,
            if (mask and 8 != 0) state.blogPostsPaged else blogPostsPaged,
            if (mask and 16 != 0) state.blogCategories else blogCategories!!,
            if (mask and 32 != 0) state.selectedBlogCategory else selectedBlogCategory,
            if (mask and 64 != 0) state.selectedSortOrder else selectedSortOrder!!,
        )
    }
}
