/*
 * Keeps the loading cover up until the configured render script has been sent: the script pass
 * evaluates webRenderRules in the fragment's WebView, then posts a hiding pass to the same view.
 */
package app.ui2

import android.webkit.WebView
import app.di.InfoConfigRepository2
import timber.log.Timber

// Kind 0 hides the loading cover; any other kind runs the configured render rules first
class WebViewTask(
    val fragment: WebViewFragment,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                fragment.setLoaderVisible(false)
            }

            else -> {
                val config = fragment.vennConfig
                val webRenderRules = (config as InfoConfigRepository2).infoConfig.webRenderRules
                if (webRenderRules != null) {
                    Timber.d("Running web view formatting javascript")
                    // A failure while evaluating is logged wrapped in a RuntimeException and does
                    // not stop the hiding step below.
                    try {
                        val binding = fragment.binding
                        if (binding != null) {
                            val webView = binding.frameLayout as WebView?
                            webView?.evaluateJavascript(webRenderRules, JsResultCallback())
                        }
                    } catch (e: Throwable) {
                        Timber.e(RuntimeException("WebView Error", e))
                    }
                }
                val binding = fragment.binding
                if (binding != null) {
                    // The hiding pass runs 300 ms later on the view's UI thread whether or not
                    // rules exist; nothing is posted once the binding is gone.
                    val webView = binding.frameLayout as WebView?
                    webView?.postDelayed(WebViewTask(fragment, 0), 300L)
                }
            }
        }
    }
}
