/*
 * Subclasses WebViewClient without overriding anything, so each callback keeps the platform's
 * default behaviour.
 */
package app.ui2;

import android.webkit.WebViewClient;

public final class AppWebViewClient extends WebViewClient {
}
