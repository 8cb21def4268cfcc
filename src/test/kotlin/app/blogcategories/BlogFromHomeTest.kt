package app.blogcategories

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.presentation.currency.CurrencyViewModel
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a store whose home page has the blog icon opens its blog, which
// loads the store's articles from the backend, newest first.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class BlogFromHomeTest {

    @Test
    fun theHomeBlogIconOpensTheBlogWithTheStoresArticles() {
        val main = ConfiguredStart.openMain("homepageRightBlogNavigation" to JsonPrimitive(true))
        val icon = AppLaunch.waitFor { main.findViewById<View>(R.id.homepageBlogIcon)?.takeIf { it.visibility == View.VISIBLE } }

        // The main screen routes its launch again once the country detection ends; tap after that.
        val currency = ViewModelProvider(main)[CurrencyViewModel::class.java]
        AppLaunch.waitFor { currency.loading.value?.takeIf { it } }
        icon.performClick()

        val blog = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BlogCategoriesFragment }
        val posts = AppLaunch.waitFor { blog.viewModel.stateFlow.value.blogPosts.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Our new store", "Layering for winter", "Summer bags"), posts.map { it.title })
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
