/*
 * Fetches the post for articleHandle and shows it on the main thread. When no post is found, the
 * activity's router is passed to p_2.Q1 instead.
 */
package app.ui4

import blogs.BlogsRepository
import com.dorravex.android.ui.SplashActivity
import flow.BlogsRepositoryImpl
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun splashBlogLoader(activity: SplashActivity, blogHandle: String, articleHandle: String) {
    val blogsRepository: BlogsRepository = activity.blogsRepository.get()
    val blogPost = (blogsRepository as BlogsRepositoryImpl).getBlogPost(articleHandle)
    if (blogPost != null) {
        withContext(Dispatchers.Main) {
            showBlogPost(activity, blogPost)
        }
    } else {
        p_2.Q1(activity.router)
    }
}
