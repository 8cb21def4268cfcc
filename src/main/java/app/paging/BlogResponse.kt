package app.paging

import com.dorravex.model.api.blog.BlogPost

/**
 * One blog post as the blog list shows it in a card: the posts the blogs repository loads
 * ([BlogPost]), under the name the blog list's state and cards give them.
 */
typealias BlogResponse = BlogPost
