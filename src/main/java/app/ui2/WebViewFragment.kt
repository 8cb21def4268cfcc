/*
 * Shows the web page named by the WEB_URL argument in a WebView under a Compose toolbar and a
 * loading cover. The steps rely on lifecycle order: onAttach registers the permission launcher,
 * onCreate routes system back to NavigateBackAction, and onCreateView builds the binding or
 * throws. onViewCreated then configures the WebView, attaches JsBridge, StoreWebViewClient and
 * ChatWebChromeClient, adds headers chosen by host and loads the URL. JsBridge, NavigateBackAction
 * and WebViewTask receive the fragment itself and read or write its binding and fields, while
 * onDetach swaps the WebView client and clears the geolocation state.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bloglist.FragmentArgumentReader
import app.di.AppConstants
import app.di.InfoConfigRepository2
import app.di.StoreConstants
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.prefs.CustomerPrefs
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.storefront.web.StoreWebViewClient
import app.theme.placeholder.ResourceProvider
import app.ui.binding.CardButtonBinding
import category.cache.CategoryRepository
import chat.ChatWebChromeClient
import com.airbnb.lottie.LottieAnimationView
import com.dorravex.kaiia.R
import injection.ViewUtils
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import androidx.compose.runtime.internal.composableLambdaInstance

class WebViewFragment : BaseHiltFragment(), AvailabilityCheck {

    @Inject
    lateinit var categoriesService: CategoryRepository
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var appConstants: AppConstants
    @Inject
    lateinit var shopifySharedPreferences: CustomerPrefs
    @Inject
    lateinit var constants: StoreConstants
    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var resourceProvider: ResourceProvider
    /**
     * Null until onCreateView succeeds. Its fields are used as the views they are cast to:
     * frameLayout is the WebView, cardView the toolbar, subtitleView the Lottie view, imageView
     * the progress bar, actionButton the loading cover and titleView the title.
     */
    var binding: CardButtonBinding? = null
    /**
     * Set by JsBridge on the page's first message, whatever that message says; only a first
     * message of dismissModal pops the back stack.
     */
    var modalDismissed: Boolean = false
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    /**
     * Origin and callback of an open geolocation request; the launcher's result answers through
     * them, and onDetach clears both.
     */
    var pendingUrl: String? = null
    var geolocationCallback: GeolocationPermissions.Callback? = null
    /**
     * Each lazy is computed once, on the first read of value, by a FragmentArgumentReader given
     * this fragment and the argument key.
     */
    val runFormattingRules: Lazy<Boolean> = lazy<Boolean>(FragmentArgumentReader(this, "RUN_FORMATTING_RULES_EXTRA", null, 8))
    val webUrl: Lazy<String> = lazy<String>(FragmentArgumentReader(this, "WEB_URL", null, 7))
    val showLoader: Lazy<Boolean> = lazy<Boolean>(FragmentArgumentReader(this, "SHOW_LOADER", null, 12))
    val titleOverride: Lazy<String?> = lazy<String?>(FragmentArgumentReader(this, "TITLE_OVERRIDE_EXTRA", null, 6))
    val doNotGoToChrome: Lazy<Boolean> = lazy<Boolean>(FragmentArgumentReader(this, "DO_NOT_GO_TO_CHROME_EXTRA", null, 9))
    var firstLoad: Boolean = true
    val hideBackButton: Lazy<Boolean> = lazy<Boolean>(FragmentArgumentReader(this, "SHOULD_HIDE_BACK_BUTTON", null, 10))
    val hideNavBar: Lazy<Boolean> = lazy<Boolean>(FragmentArgumentReader(this, "SHOULD_HIDE_NAV_BAR", null, 11))

    companion object {
        /** The log key the page's formatting-script results are filed under. */
        const val LOG_KEY = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result grants the pending origin if any requested permission was granted, and never
        // asks WebView to remember the answer; a null callback makes the result a no-op.
        val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted -> geolocationCallback?.invoke(pendingUrl, granted.values.any { it }, false) }
        launcher = resultLauncher
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Registered with this fragment as lifecycle owner, so it goes away with it; while active
        // it always consumes back and lets kind 1 choose between page history and the router.
        dispatcher.addCallback(this) { NavigateBackAction(this@WebViewFragment, 1)() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = layoutInflater.inflate(R.layout.fragment_web_view, container, false)
        // missingId is advanced before each lookup, so a failure names the first view not found;
        // for example, a layout without lottieView ends in a message naming R.id.lottieView.
        var missingId = R.id.composeToolbar
        val composeToolbar = inflatedView.findViewById<ComposeView>(R.id.composeToolbar)
        if (composeToolbar != null) {
            missingId = R.id.loadingHider
            val loadingHider = inflatedView.findViewById<FrameLayout>(R.id.loadingHider)
            if (loadingHider != null) {
                missingId = R.id.lottieView
                val lottieView = inflatedView.findViewById<LottieAnimationView>(R.id.lottieView)
                if (lottieView != null) {
                    missingId = R.id.progressBar
                    val progressBar = inflatedView.findViewById<ProgressBar>(R.id.progressBar)
                    if (progressBar != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = inflatedView.findViewById<TextView>(R.id.titleTextView)
                        if (titleTextView != null) {
                            missingId = R.id.webView
                            val webView = inflatedView.findViewById<WebView>(R.id.webView)
                            if (webView != null) {
                                val newBinding = CardButtonBinding(inflatedView as ConstraintLayout, composeToolbar, loadingHider, lottieView, progressBar, titleTextView, webView, 1)
                                binding = newBinding
                                return newBinding.root
                            }
                        }
                    }
                }
            }
        }
        val missingName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + missingName)
    }

    override fun onDetach() {
        // The WebView gets a fresh AppWebViewClient, so the StoreWebViewClient that was given this
        // fragment no longer gets callbacks; launcher is always set here because onAttach ran
        // first.
        val webView = binding?.frameLayout as WebView?
        webView?.setWebViewClient(AppWebViewClient())
        geolocationCallback = null
        pendingUrl = null
        launcher.unregister()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if vennConfig is any other implementation; WebViewTask relies on the
        // same cast.
        val webViewTheme = (vennConfig as InfoConfigRepository2).theme2.webViewTheme
        // With the back button hidden, the whole Compose toolbar stays empty, not just the button.
        if (!hideBackButton.value) {
            val currentBinding = binding
            if (currentBinding != null) {
                val toolbarView = currentBinding.cardView as ComposeView?
                if (toolbarView != null) {
                    toolbarView.setContent { composableLambdaInstance(-1358759737, true, WebViewContent(this, webViewTheme)).invoke(currentComposer, 0) }
                }
            }
        }
        setToolbarTitle(getString(R.string.loading))
        val settingsWebView = binding?.frameLayout as WebView?
        val settings = settingsWebView?.settings
        if (settings != null) {
            settings.setJavaScriptEnabled(true)
            settings.setJavaScriptCanOpenWindowsAutomatically(true)
            settings.setDomStorageEnabled(true)
            settings.setLoadWithOverviewMode(true)
            settings.setUseWideViewPort(true)
            settings.setDatabaseEnabled(true)
            settings.setGeolocationEnabled(true)
        }
        val bridgeWebView = binding?.frameLayout as WebView?
        bridgeWebView?.addJavascriptInterface(JsBridge(this), "AndroidBridge")
        val lottieView = binding?.subtitleView as LottieAnimationView?
        if (lottieView != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the Lottie view and the
            // progress bar shows: the animation when the asset exists.
            lottieView.setVisibility(if (hasLoadingAnimation()) 0 else 8)
        }
        val progressBar = binding?.imageView as ProgressBar?
        if (progressBar != null) {
            progressBar.setVisibility(if (hasLoadingAnimation()) 8 else 0)
        }
        if (hasLoadingAnimation()) {
            val animationView = binding?.subtitleView as LottieAnimationView?
            animationView?.setAnimation("webview_fragment_loading.json")
            val filteredView = binding?.subtitleView as LottieAnimationView?
            filteredView?.getColorFilter()
        }
        val clientWebView = binding?.frameLayout as WebView?
        if (clientWebView != null) {
            clientWebView.setWebViewClient(StoreWebViewClient(this, 1))
        }
        val chromeWebView = binding?.frameLayout as WebView?
        if (chromeWebView != null) {
            chromeWebView.setWebChromeClient(ChatWebChromeClient(this, 1))
        }
        val hashMap = HashMap<String, String>()
        val url = webUrl
        val urlValue = url.value
        // Fails when the app constants were not injected
        appConstants
        // Platform hosts get the store key and the client type, plus the customer id and email
        // only when both are stored.
        if (isPlatformHost(urlValue)) {
            val storeConstants = constants
            val str = storeConstants.storeKey
            hashMap.put("storekey", str)
            hashMap.put("mobile-client", "android")
            if (shopifySharedPreferences.customerId() != null && shopifySharedPreferences.customerEmail() != null) {
                val customerId = shopifySharedPreferences.customerId()
                hashMap.put("customerId", customerId ?: "")
                val customerEmail = shopifySharedPreferences.customerEmail()
                hashMap.put("customerEmail", customerEmail ?: "")
            }
        }
        try {
            // The same URL string is parsed again here; isPlatformHost returns false on a
            // malformed URL, so only this parse reaches the catch.
            val parsedUrl = URL(url.value)
            // Shopify hosts also get the customer's stored access token when there is one.
            if (isShopifyHost(parsedUrl)) {
                val string = shopifySharedPreferences.preferences.getString("customerShopifyAccessToken", null)
                if (string != null) {
                    hashMap.put("X-Shopify-Customer-Access-Token", string)
                }
            }
            Timber.e("Loading web view with url: " + url.value)
            val loadingWebView = binding?.frameLayout as WebView?
            if (loadingWebView != null) {
                loadingWebView.loadUrl(url.value, hashMap as Map<String, String>)
            }
        } catch (e: MalformedURLException) {
            // On a malformed URL nothing is loaded and the activity is asked to go back.
            Timber.e(e)
            val activity = getActivity()
            if (activity != null) {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Ignores a null title; otherwise the TITLE_OVERRIDE_EXTRA argument, when present, wins over
     * the given title. Both are uppercased with Locale.ROOT, so Loading shows as LOADING, and an
     * override of Help shows as HELP whatever title is passed.
     */
    fun setToolbarTitle(title: String?) {
        if (title != null) {
            val overrideTitle = titleOverride
            if (overrideTitle.value != null) {
                val currentBinding = binding
                var titleView: TextView? = null
                if (currentBinding != null) {
                    titleView = currentBinding.titleView
                }
                titleView?.setText((overrideTitle.value)?.uppercase(Locale.ROOT))
                return
            }
            val currentBinding = binding
            var titleView: TextView? = null
            if (currentBinding != null) {
                titleView = currentBinding.titleView
            }
            titleView?.setText(title.uppercase(Locale.ROOT))
        }
    }

    /**
     * Reports the SHOULD_HIDE_NAV_BAR argument as this screen's availability.
     */
    override fun isAvailable(): Boolean =
        hideNavBar.value

    override fun getScreenName(): String =
        "web_view"

    fun getShopifyPrefs(): CustomerPrefs = shopifySharedPreferences

    /**
     * Returns false while the fragment has no context; only the top level of the assets folder is
     * searched, and the folder is listed again on every call.
     */
    fun hasLoadingAnimation(): Boolean {
        val context = getContext() ?: return false
        val assets = context.assets ?: return false
        val list = assets.list("") ?: return false
        return list.contains("webview_fragment_loading.json")
    }

    /**
     * Shows or hides the loading cover; does nothing once the binding is gone.
     */
    fun setLoaderVisible(shouldShow: Boolean) {
        val loadingHider = binding?.actionButton as FrameLayout?
        loadingHider?.let { ViewUtils.setVisible(it, shouldShow) }
    }

    private fun isShopifyHost(url: URL): Boolean {
        if (!url.protocol.equals("https", true)) return false
        val labels = url.host.lowercase(Locale.ROOT).trimEnd('.').split('.')
        if (labels.size < 2 || labels[labels.size - 1] != "com") return false
        val domain = labels[labels.size - 2]
        return domain == "shopify" || domain == "myshopify"
    }

    /**
     * True only for https with exactly that host, ignoring case; subdomains and malformed strings
     * give false.
     */
    private fun isPlatformHost(value: String): Boolean {
        return try {
            val parsed = URL(value)
            parsed.protocol.equals("https", true) && parsed.host.equals("api.platform.example", true)
        } catch (e: MalformedURLException) {
            false
        }
    }
}
