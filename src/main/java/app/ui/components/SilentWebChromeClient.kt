package app.ui.components

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** Swallows all console messages from the web view. */
class SilentWebChromeClient : WebChromeClient() {
    /**
     * Returning true marks every console message as handled, so none reach the default handling.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true
}
