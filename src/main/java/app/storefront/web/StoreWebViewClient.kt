/*
 * Drives the web view for two screens, chosen by kind: 0 treats the host as a BlogPostFragment and
 * any other value as a WebViewFragment. onPageStarted shows the loading state and raises a flag
 * (loadingEnabled or firstLoad). The next onPageFinished reads that flag to set the title once,
 * then clears it. shouldOverrideUrlLoading sorts each link into product or collection screens, the
 * browser, an https reload, a header-carrying reload for the API host, or the web view's own
 * loading. Collection lookups are kept in the screen's createDestroyDisposable.
 */
package app.storefront.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callback.TaskCallbackDispatcher
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorravex.kaiia.R
import app.product2.AppConfig as ConfigHolder
import app.dispatch2.SwitchCallback
import kotlin.jvm.internal.p_2
import app.navigation.BaseFragment
import rx.applySchedulers
import account2.l
import app.tasks.TaskListener
import timber.log.Timber
import app.ui2.WebViewFragment
import app.ui2.WebViewTask

/**
 * The host must be the fragment type matching kind; otherwise the cast in each callback throws
 * ClassCastException.
 */
class StoreWebViewClient(
    val host: BaseFragment,
    val kind: Int,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                val screen: BlogPostFragment = host as BlogPostFragment
                // A page can finish after the fragment has lost its context. Returning here leaves
                // the title, hider and loadingEnabled as they were.
                if (screen.context == null) return
                Timber.d("onPageFinished pageIsLoading: " + screen.loadingEnabled + " url:" + url, *arrayOfNulls<Any>(0))
                // loadingEnabled is raised by onPageStarted, so only the first finish after a
                // start copies the page title. It is cleared at the end of this branch.
                if (screen.loadingEnabled) {
                    screen.binding.titleView.setText(view?.title)
                }
                screen.setLoadingHiderVisible(false)
                screen.loadingEnabled = false
            }

            else -> {
                val screen: WebViewFragment = host as WebViewFragment
                super.onPageFinished(view, url)
                // A detached screen returns before anything is touched, and firstLoad keeps its
                // value.
                if (screen.isDetached) return
                Timber.d("onPageFinished pageIsLoading: " + screen.firstLoad + " url:" + url, *arrayOfNulls<Any>(0))
                if (screen.firstLoad) {
                    screen.setToolbarTitle(view?.title)
                    // A URL counts as the store when it contains the store_url string or the
                    // lowercased app_name string anywhere in it.
                    var storeURL: Boolean =
                        url?.contains(screen.getString(R.string.store_url)) == true
                    if (storeURL || (url?.contains(
                            screen.getString(R.string.app_name).lowercase()
                        ) == true)
                    ) {
                        storeURL = true
                    }
                    // With formatting rules off, the loader is hidden at once. With them on, the
                    // loader stays up and WebViewTask(screen, 1) is posted to run 1000 ms later on
                    // the frame layout; nothing is posted when the binding is null.
                    if (!screen.runFormattingRules.value) {
                        screen.setLoaderVisible(false)
                    } else {
                        if (storeURL || screen.runFormattingRules.value) {
                            val binding = screen.binding
                            if (binding != null) {
                                binding.frameLayout?.postDelayed(
                                    WebViewTask(screen, 1),
                                    1000,
                                )
                            }
                        } else {
                            screen.setLoaderVisible(false)
                        }
                    }

                    // This runs only on firstLoad. A URL containing "thank_you" starts the Play
                    // in-app review request unless the info config sets doNotAskForAndroidReviews.
                    // The request completes asynchronously, and its completion goes to
                    // TaskListener along with the request, manager and screen.
                    if (url?.contains("thank_you") == true && !(screen.vennConfig as ConfigHolder).getInfoConfig().doNotAskForAndroidReviews
                    ) {
                        val manager = ReviewManagerFactory.create(screen.requireActivity())
                        val request = manager.requestReviewFlow()
                        request.addOnCompleteListener(
                            TaskListener(
                                request,
                                manager,
                                screen,
                                5,
                            )
                        )
                    }
                }
                // Cleared on every finish that passes the detached check, so later finishes
                // without a new start skip the title, loader and review steps.
                screen.firstLoad = false
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                // The empty array fills Timber's vararg arguments, since the message has no format
                // parameters.
                Timber.d("onPageStarted $url", *arrayOfNulls<Any>(0))
                super.onPageStarted(view, url, favicon)
                val blogPostFragment: BlogPostFragment = host as BlogPostFragment
                blogPostFragment.binding.titleView.setText(R.string.loading)
                blogPostFragment.setLoadingHiderVisible(true)
                // The following onPageFinished reads this flag to decide whether to copy the page
                // title.
                blogPostFragment.loadingEnabled = true
            }

            else -> {
                Timber.d("onPageStarted $url", *arrayOfNulls<Any>(0))
                val invoke: WebViewFragment = host as WebViewFragment
                // Here the detached check comes before super, so a detached screen gets neither
                // the default handling nor any UI change.
                if (invoke.isDetached) return
                super.onPageStarted(view, url, favicon)
                invoke.setToolbarTitle(invoke.getString(R.string.loading))
                // The loader appears only when showLoader is on, but firstLoad is raised either
                // way.
                if (invoke.showLoader.value) {
                    invoke.setLoaderVisible(true)
                }
                invoke.firstLoad = true
            }
        }
    }

    /**
     * Returning true means this client handled the link and the web view does not load it.
     * Returning false lets the web view load it as usual.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, webViewLink: WebResourceRequest?): Boolean {
        when (kind) {
            0 -> {
                val screen: BlogPostFragment = host as BlogPostFragment
                // The loading title and hider are shown before the link is examined, so each
                // branch that ends loading has to hide the hider again itself.
                screen.binding.titleView.setText(R.string.loading)
                screen.setLoadingHiderVisible(true)
                val link: Uri? = webViewLink?.url
                // A request with no URL falls back to the default handling.
                if (link == null) return super.shouldOverrideUrlLoading(view, webViewLink)
                val link2: String = link.toString()
                Timber.d("shouldOverrideUrlLoading $link2", *arrayOfNulls<Any>(0))
                // This is a contains test, so a match anywhere in the link marks it as the store;
                // links to the API host are added just below.
                var storeURL: Boolean = link2.contains(
                    (screen.vennConfig as ConfigHolder).getInfoConfig().storeUrl
                ) || link2.contains(screen.getString(R.string.store_url))
                // appConstants must be injected before links are handled
                screen.appConstants
                if (link2.contains("https://api.shopapp.example")) {
                    storeURL = true
                }
                // Product links are checked before collection links. For a link ending in
                // "/products/blue-mug?x=1", the split gives the prefix and "blue-mug?x=1", and
                // index 1, query included, is the id passed to p_2.T1 with the router.
                if (storeURL && link2.contains("/products/")) {
                    val productId: String? = link2.split("/products/").getOrNull(1)
                    if (productId != null) {
                        screen.setLoadingHiderVisible(false)
                        p_2.T1(screen.router, productId)
                    }
                } else if (storeURL && link2.contains("/collections/")) {
                    // The handle is taken the same way as the product id. The hider stays visible
                    // while the handle lookup runs, and the results go to TaskCallbackDispatcher
                    // and SwitchCallback.
                    val collectionHandle: String? = link2.split("/collections/").getOrNull(
                        1
                    )
                    if (collectionHandle != null) {
                        screen.setLoadingHiderVisible(true)
                        val disposable =
                            screen.categoriesService
                                .observeCategoryHandle(collectionHandle)
                                .applySchedulers()
                                .l(
                                    TaskCallbackDispatcher(screen, 17),
                                    SwitchCallback(7, collectionHandle, screen),
                                )
                        // The subscription is held by the screen's createDestroyDisposable rather
                        // than dropped.
                        screen.createDestroyDisposable.add(disposable)
                    }
                } else if (!storeURL) {
                    // Non-store links go to the browser, and the page's title replaces the loading
                    // state. Returning true stops the web view from loading them.
                    screen.router.openInBrowser(link2)
                    screen.setLoadingHiderVisible(false)
                    screen.binding.titleView.setText(view?.title)
                } else {
                    val normalisedLink: String = link2.replace("http://", "https://")
                    if (link2 != normalisedLink) {
                        (screen.binding.toolbar as android.webkit.WebView).loadUrl(normalisedLink)
                    } else if (link2.startsWith("mailto:")) {
                        screen.router.openEmail(link2)
                        screen.setLoadingHiderVisible(false)
                    } else return false
                }
                // Every branch that did not already return ends here with true, so the web view
                // does not load the original link.
                return true
            }

            else -> {
                val screen: WebViewFragment = host as WebViewFragment
                // A detached screen returns false at once, so the web view loads the link itself
                // with no UI change.
                if (screen.isDetached) return false
                screen.setToolbarTitle(screen.getString(R.string.loading))
                screen.setLoaderVisible(true)
                val navSite: Uri? = webViewLink?.url
                // The null check on webViewLink also lets requestHeaders be read below without
                // another check.
                if (webViewLink == null || navSite == null) return super.shouldOverrideUrlLoading(view, webViewLink)
                val navSite2: String = navSite.toString()
                Timber.d("shouldOverrideUrlLoading $navSite2", *arrayOfNulls<Any>(0))
                // Only the store_url string marks a store link here. doNotGoToChrome also keeps
                // non-store links inside the app.
                val isStoreUrl: Boolean = navSite2.contains(screen.getString(R.string.store_url))
                if (isStoreUrl || screen.doNotGoToChrome.value) {
                    // With doNotGoToChrome set, product links open in-app even from non-store
                    // hosts, while the collection branch still requires a store URL.
                    if (navSite2.contains("/products/")) {
                        val productId: String? = navSite2.split("/products/").getOrNull(1)
                        if (productId != null) {
                            screen.setLoaderVisible(false)
                            p_2.T1(screen.router, productId)
                        }
                    } else if (isStoreUrl && navSite2.contains("/collections/")) {
                        // The handle is split out as for products, and the lookup uses
                        // TaskCallbackDispatcher kind 18 and SwitchCallback kind 8. The
                        // subscription is kept in createDestroyDisposable.
                        val collectionHandle: String? = navSite2.split("/collections/")
                            .getOrNull(1)

                        if (collectionHandle != null) {
                            screen.setLoaderVisible(true)
                            val disposable =
                                screen.categoriesService
                                    .observeCategoryHandle(collectionHandle)
                                    .applySchedulers()
                                    .l(
                                        TaskCallbackDispatcher(screen, 18),
                                        SwitchCallback(8, collectionHandle, screen),
                                    )
                            screen.createDestroyDisposable.add(disposable)
                        }
                    } else {
                        // This is the same http-to-https rewrite. If the binding is null, nothing
                        // is loaded but true is still returned.
                        val normalisedLink: String = navSite2.replace(
                            "http://",
                            "https://"
                        )
                        if (navSite2 != normalisedLink) {
                            (screen.binding?.frameLayout as android.webkit.WebView?)?.loadUrl(normalisedLink)
                        } else if (navSite2.startsWith("mailto:")) {
                            screen.router.openEmail(navSite2)
                            screen.setLoaderVisible(false)
                        } else {
                            // appConstants must be injected before links are handled
                            screen.appConstants
                            // The API host, for a customer with both id and email, is loaded here
                            // with the store and customer headers; any other link loads unchanged.
                            if (isApiUrl(navSite)) {
                                val shopifyPrefs = screen.getShopifyPrefs()
                                if (shopifyPrefs.getCustomerId() != null) {
                                    val shopifyPrefs2 = screen.getShopifyPrefs()
                                    if (shopifyPrefs2.getCustomerEmail() != null) {
                                        // The headers start as a new HashMap copy of the request's
                                        // headers, so the request's own map is not written to. map
                                        // and map2 name that same copy, so all four keys land in
                                        // one map.
                                        val headers: MutableMap<String, String> = HashMap(webViewLink.requestHeaders)
                                        headers["storekey"] = screen.constants.getStoreKey()
                                        val map: MutableMap<String, String> =
                                            headers
                                        val shopifyPrefs3 = screen.getShopifyPrefs()
                                        // Both values were checked non-null above, so the
                                        // empty-string fallbacks apply only if the prefs return
                                        // null on this later read.
                                        map["customerId"] = shopifyPrefs3.getCustomerId() ?: ""
                                        val map2: MutableMap<String, String> =
                                            headers
                                        val shopifyPrefs4 = screen.getShopifyPrefs()
                                        map2["customerEmail"] = shopifyPrefs4.getCustomerEmail()
                                            ?: ""
                                        headers["mobile-client"] = "android"
                                        // The link is reloaded with the extra headers, and
                                        // returning true stops the web view from also loading it
                                        // without them.
                                        view?.loadUrl(navSite2, headers)
                                        return true
                                    }
                                }
                            }
                            // API links without a stored customer id and email, and all other
                            // store links, return false and load normally.
                            return false
                        }
                    }
                } else {
                    // Without doNotGoToChrome, non-store links go to the external browser, and the
                    // page's title comes back in place of the loader and loading title.
                    screen.router.openInBrowser(navSite2)
                    screen.setLoaderVisible(false)
                    screen.setToolbarTitle(view?.title)
                }
                return true
            }
        }
    }

    /**
     * Only scheme and host are compared, both ignoring case. Uri.getHost leaves out the port, and
     * path and query are not compared, so any page on that host matches. A link with no scheme or
     * host gives false, because the constant has both.
     */
    private fun isApiUrl(link: Uri): Boolean {
        val api: Uri = Uri.parse("https://api.shopapp.example")
        return link.scheme.equals(api.scheme, ignoreCase = true) &&
            link.host.equals(api.host, ignoreCase = true)
    }

}
