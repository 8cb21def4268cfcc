package app.ui4

import app.navigation.ScreenId
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.api.blog.BlogPost

/** The article a deep link named, loaded: the main screen opens with that blog post. */
fun showBlogPost(activity: SplashActivity, post: BlogPost) {
    activity.router.openDeepLink(ScreenId.Blog, post.id ?: "")
}
