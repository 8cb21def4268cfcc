/*
 * Decides what a back press does on WebViewFragment: it steps the WebView's page history back when
 * there is any, and otherwise asks the router, cast to AppNavigator, to go back. Kind 0 is the
 * toolbar's back action and kind 1 the system back callback. The two kinds differ only when the
 * view disappears between the history check and goBack.
 */
package app.ui2

import android.webkit.WebView
import app.ui4.AppNavigator
import kotlin.jvm.internal.Lambda

class NavigateBackAction(
    val fragment: WebViewFragment,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val currentWebView = fragment.binding?.frameLayout as WebView?
                if (currentWebView != null && currentWebView.canGoBack()) {
                    val webView = fragment.binding?.frameLayout as WebView?
                    if (webView != null) {
                        webView.goBack()
                        return Unit
                    }
                    // The view went away before navigating back
                    return null
                } else {
                    (fragment.router as AppNavigator).goBack()
                }
            }
            else -> {
                // Here a view lost after the history check is simply skipped, and Unit is returned
                // either way.
                val binding = fragment.binding
                val webView = binding?.frameLayout as WebView?
                if (webView != null && webView.canGoBack()) {
                    val currentBinding = fragment.binding
                    if (currentBinding != null) {
                        val currentWebView = currentBinding.frameLayout as WebView?
                        currentWebView?.goBack()
                    }
                } else {
                    val navigator = fragment.router as AppNavigator
                    navigator.goBack()
                }
            }
        }
        return Unit
    }
}
