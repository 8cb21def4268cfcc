package app.injection

import android.app.Application
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import app.bloglist.BlogListFragment as BlogList
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The blog filter from the program's start: in a store with a blog tab and blog categories, the
// blog list's filter button opens the filter sheet with the store's categories, and a tap on one
// selects it for the list, whose title becomes the category's.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class BlogFilterFromBlogTabTest {

    @Test
    fun theFilterSheetSelectsTheBlogListsCategory() {
        val main = ConfiguredStart.openMain(
            "vennTabBarItems" to ConfiguredStart.json("""[{"tabBarType": "home", "title": "Home"}, {"tabBarType": "blog", "title": "Blog"}]"""),
            "blogCategoryTags" to ConfiguredStart.json(
                """[{"title": "News", "tag": "news", "categoryId": "b-news", "type": "tag"},
                    {"title": "Winter", "tag": "winter", "categoryId": "b-style", "type": "tag"}]""",
            ),
        )
        main.selectTabByIndex(1)
        val list = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BlogList }
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "View all" in it } }

        clickDescribed(main.window.decorView, "Filter")
        val sheet = AppLaunch.waitFor { list.childFragmentManager.findFragmentByTag("filter_blog_fragment") as? BlogListFragment }
        val sheetRoot = AppLaunch.waitFor { sheet.dialog?.window?.decorView?.takeIf { "Winter" in ComposeTexts.texts(it) } }
        ComposeTexts.click(sheetRoot, "News")

        // The sheet shares the blog list's view model (the activity's): the list now shows the category.
        val state = list.viewModel.stateFlow.value
        assertEquals("News", state.selectedBlogCategory?.title)
        assertEquals("News", state.blogTitle)
    }

    /** Taps the control whose icon is described as [description] (the top bar's icon buttons show no text). */
    private fun clickDescribed(root: View, description: String) {
        val roots = mutableListOf<RootForTest>()
        fun find(view: View) {
            if (view is RootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(root)
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes.add(node); node.children.forEach(::walk) }
        roots.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        val node = nodes.first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppLaunch.idle()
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
