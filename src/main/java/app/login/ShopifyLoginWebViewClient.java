package app.login;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.text.StringsKt;

public final class ShopifyLoginWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Once the login page has loaded, hand the content of its first <pre> element to the JavaInterface bridge
        if ((str != null && StringsKt.contains(str, "https://api.shop-platform.example/shopify/customer-account/login?storekey=", false)) && webView != null) {
            webView.loadUrl("javascript:window.JavaInterface.processHTML(document.getElementsByTagName('pre')[0].innerHTML);");
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        super.shouldOverrideUrlLoading(webView, webResourceRequest);
        // Returning false lets the WebView load every URL itself.
        return false;
    }
}
