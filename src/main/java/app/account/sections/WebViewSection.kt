/*
 * Value holding a URL, a title and a doNotGoToChrome flag, extending AppUtils; toString labels it
 * WebView.
 */
package app.account.sections

import app.util.AppUtils

data class WebViewSection(val url: String, val title: String, val doNotGoToChrome: Boolean) : AppUtils() {

    override fun toString(): String = "WebView(url=$url, title=$title, doNotGoToChrome=$doNotGoToChrome)"
}
