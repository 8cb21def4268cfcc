package app.blogcategories

import android.app.Application
import android.view.View
import android.webkit.WebView
import app.storefront.web.BlogPostFragment
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 58 from the program's start: a store whose home page has the blog icon opens its blog, with
// the store's articles from the backend; an article opens in the blog's web page.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class BlogFromHomeTest {

    @Test
    fun theHomeBlogIconOpensTheBlogAndItsArticle() {
        val main = ConfiguredStart.openMain("homepageRightBlogNavigation" to JsonPrimitive(true))
        val icon = AppLaunch.waitFor { main.findViewById<View>(R.id.homepageBlogIcon)?.takeIf { it.visibility == View.VISIBLE } }

        icon.performClick()

        AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BlogCategoriesFragment }
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Layering for winter" in it } }
        ComposeTexts.click(main, "Layering for winter")
        val post = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BlogPostFragment }
        val url = AppLaunch.waitFor { shadowOf(post.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl }
        assertTrue(url, url.endsWith("/style-notes/layering"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
