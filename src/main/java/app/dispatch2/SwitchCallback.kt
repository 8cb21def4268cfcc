package app.dispatch2

import app.storefront.web.BlogPostFragment
import app.ui2.WebViewFragment
import timber.log.Timber

/**
 * A web page's store link to a collection whose category could not be loaded ([payload] is the
 * collection's handle): the failure is logged and the web screen's loader goes away, leaving the
 * page as it was. Kind 7 serves the blog post screen ([host]), kind 8 the web view screen.
 */
class SwitchCallback(
    private val kind: Int,
    private val payload: Any?,
    private val host: Any?,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error, "Collection $payload could not be loaded")
        when (kind) {
            7 -> (host as BlogPostFragment).setLoadingHiderVisible(false)
            else -> (host as WebViewFragment).setLoaderVisible(false)
        }
    }
}
