/*
 * Holds a loading flag and blog posts, printed under a shorter ViewState label.
 */
package app.blogcategories

import com.dorravex.model.api.blog.BlogPost

data class BlogCategoriesViewState(
    val isLoading: Boolean,
    val blogPosts: List<BlogPost>
) {
    override fun toString(): String = "ViewState(isLoading=$isLoading, blogPosts=$blogPosts)"
}
