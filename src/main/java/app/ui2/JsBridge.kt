package app.ui2

import android.webkit.JavascriptInterface

class JsBridge(
    val fragment: WebViewFragment
) {
    // Only the first message from the page is handled
    @JavascriptInterface
    fun postMessage(str: String?) {
        if (!fragment.modalDismissed) {
            if (str == "dismissModal") {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            fragment.modalDismissed = true
        }
    }
}
