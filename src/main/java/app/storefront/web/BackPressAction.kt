/*
 * Handles back on the blog post screen: the web view steps back through its own history first, and
 * the router leaves the screen only once that history is empty.
 */
package app.storefront.web

import kotlin.Unit

class BackPressAction(
    val screen: BlogPostFragment,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> goBackOrExit()
            else -> goBackOrExit()
        }
    }

    private fun goBackOrExit() {
        if (screen.binding.webView.canGoBack()) {
            screen.binding.webView.goBack()
        } else {
            screen.router.goBack()
        }
    }
}
