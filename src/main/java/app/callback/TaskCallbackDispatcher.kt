package app.callback

import app.storefront.web.BlogPostFragment
import app.ui2.WebViewFragment
import com.dorravex.model.api.Category

/**
 * A web page's store link to a collection, once the collection's category has loaded: the web
 * screen's loader goes away and the category's product list opens. Kind 17 serves the blog post
 * screen, kind 18 the web view screen.
 */
class TaskCallbackDispatcher(
    private val host: Any,
    private val kind: Int,
) : (Category) -> Unit {

    override fun invoke(category: Category) {
        when (kind) {
            17 -> {
                val screen = host as BlogPostFragment
                screen.setLoadingHiderVisible(false)
                screen.router.openCategory(category.id, category.name)
            }
            else -> {
                val screen = host as WebViewFragment
                screen.setLoaderVisible(false)
                screen.router.openCategory(category.id, category.name)
            }
        }
    }
}
