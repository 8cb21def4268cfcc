/*
 * Routes a splash launch to a screen based on how it was started. It first waits for a loading
 * block on the IO dispatcher, then reports any analytics extra and saves the campaign parameters
 * from the launch URI. After that it takes the first matching case: a notification "deeplink"
 * extra, a URI whose host is the store URL or whose scheme is the app scheme, or neither. A
 * matching URI can also start the main activity with a link payload, or save a referral code and
 * schedule a delayed cleaner job, before it is routed by scheme and path.
 */
package app.ui4

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.SharedPreferenceCleanerWorker
import com.dorravex.android.ui.SplashActivity
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import io.reactivex.rxjava3.kotlin.addTo
import json.toJson
import io.sentry.Breadcrumb
import io.sentry.Sentry
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.ScreenId
import app.prefs.PreferenceStore
import reactive.observeOnMainThread
import timber.log.Timber
import injection.putList as saveList
import injection.putString as saveString
import java.util.Collections
import java.util.concurrent.TimeUnit

suspend fun SplashActivity.handleDeepLink() {
    // Suspends until the SplashNavLogosLoader block has finished on the IO dispatcher, so no
    // routing happens before it completes.
    withContext(Dispatchers.IO, SplashNavLogosLoader(this))
    Timber.e("Checking for deep link")
    val intent = intent
    val data = intent.data
    val analyticsEvent = intent.extras?.getString("ANALYTICS_EVENT_EXTRA")
    if (analyticsEvent != null) {
        p_2.W0(analytics, analyticsEvent)
    }
    val deeplink = intent.extras?.getString("deeplink")

    // Campaign parameters are stored as "name~value" entries
    val queryParams = mutableListOf("utm_source~mobile-app")
    // The source is always fixed to mobile-app, so an incoming utm_source is dropped and only
    // other utm-prefixed names are kept, case-insensitively. For example,
    // ?utm_campaign=spring&utm_source=mail gives ["utm_source~mobile-app", "utm_campaign~spring"].
    data?.queryParameterNames?.filter { s -> s.startsWith("utm", true) && !s.startsWith("utm_source", true) }?.let { utmCampaignParams ->
        utmCampaignParams.forEach {
            val pair = "$it~${data.getQueryParameter(it)}"
            queryParams.add(pair)
        }
    }

    (vennSharedPreferences as PreferenceStore).sharedPreferences.saveList("queryParams", queryParams)

    val screenAppSchema = getString(R.string.app_schema)

    // Cases are checked in order, so a notification extra wins over any URI on the same intent.
    when {
        deeplink != null -> {
            // This deep link is from a remote notification
            Timber.d("Notification deep link detected: $deeplink")
            // The extra has the form "param/type". For example, "shirt-01/product" gives param
            // "shirt-01" and type "product". A single segment such as "basket" acts as both the
            // param and the type.
            val parts = deeplink.split("/")
            val deepLinkParam = parts[0]
            val deepLinkType = parts.getOrElse(1) { deepLinkParam }
            // Checked before the type, so "basket" opens the basket whatever follows it.
            if (deepLinkParam == "basket") {
                router.openDeepLink(ScreenId.Basket, "")
            } else {
                when (deepLinkType) {
                    "product" -> router.openDeepLink(ScreenId.Product, deepLinkParam)
                    "category" -> router.openDeepLink(ScreenId.Category, deepLinkParam)
                    "blogCategory" -> router.openDeepLink(ScreenId.BlogCategory, deepLinkParam)
                    "collection" -> router.openDeepLink(ScreenId.Category, deepLinkParam)
                    "tabBar" -> router.openDeepLink(ScreenId.TabBar, parts.last())
                    "article" -> router.openDeepLink(ScreenId.Blog, deepLinkParam)
                    "contactTray" -> router.openDeepLink(ScreenId.ContactTray, "")
                    "concierge" -> router.openDeepLink(ScreenId.Concierge, "")
                    "appointment" -> router.openDeepLink(ScreenId.Appointments, "")
                    "services" -> router.openDeepLink(ScreenId.Services, "")
                    "calendar" -> router.openDeepLink(ScreenId.Calendar, "")
                    "subscriptionManagement" -> router.openDeepLink(ScreenId.SubscriptionManagement, "")
                    else -> p_2.Q1(router)
                }
            }
        }

        (data?.host == getString(R.string.store_url) || data?.scheme == screenAppSchema) -> {
            Sentry.addBreadcrumb(Breadcrumb().apply {
                type = "navigation"
                setData("uri", data)
                category = "ui.lifecycle"
                message = "Deep link detected"
            })

            // Built only when the link parameter config exists and is enabled. The query string is
            // split by hand on "&", and values are taken after the first "=" without URL decoding.
            // With type key "t" and payload key "p", "...?t=promo&p=42" gives type "promo" and
            // payload "42". If the type key is missing, the result is null, and a missing payload
            // key gives a null payload.
            val linkConfig: LinkConfig? =
                vennConfig.infoConfig.linkUrlParamConfig?.takeIf { it.enabled }?.let {
                    val url = data.toString()
                    val queryParams =
                        url.substring(url.indexOf("?") + 1).split("&")
                    val linkType =
                        queryParams.firstOrNull { it.startsWith("${vennConfig.infoConfig.linkUrlParamConfig?.linkTypeKey}=") }
                    val linkId =
                        queryParams.firstOrNull { it.startsWith("${vennConfig.infoConfig.linkUrlParamConfig?.linkPayloadKey}=") }
                    if (linkType != null) {
                        LinkConfig(
                            type = linkType.substringAfter("="),
                            payload = linkId?.substringAfter("=")
                        )
                    } else {
                        null
                    }
                }
            // The new task flags clear the existing task before MainActivity starts with the link
            // as JSON, and then the router's activity is finished.
            if (linkConfig != null) {
                val activity = router.activity
                val mainIntent = Intent(activity, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                mainIntent.putExtra("LINK_EXTRA", linkConfig.toJson())
                activity.startActivity(mainIntent)
                activity.finish()
            } else if (data.queryParameterNames.contains("ref")) {
                // A ref parameter with no value is skipped. Otherwise the code is stored and a
                // one-off SharedPreferenceCleanerWorker is queued after the configured number of
                // minutes.
                data.getQueryParameter("ref")?.let { referralCode ->
                    (vennSharedPreferences as PreferenceStore).sharedPreferences.saveString("referralCode", referralCode)
                    Timber.d("ENQUEUEING SP CLEANER IN ${vennConfig.infoConfig.goAffProExpiration} MINUTES")
                    val workManager: WorkManager = WorkManager.getInstance(applicationContext)
                    val cleanSpWork = OneTimeWorkRequestBuilder<SharedPreferenceCleanerWorker>()
                        .setInitialDelay(vennConfig.infoConfig.goAffProExpiration.toLong(), TimeUnit.MINUTES)
                        .build()
                    workManager.enqueue(Collections.singletonList(cleanSpWork))
                }
            }
            if (data.scheme == "https") {
                // Segments are tested in this order and the last segment is used as the handle. So
                // /collections/summer/products/shirt matches "products" first and opens the
                // product "shirt".
                when {
                    data.pathSegments.isEmpty() -> p_2.Q1(router)
                    data.pathSegments.contains("products") -> router.openDeepLink(ScreenId.Product, data.pathSegments.last())
                    data.pathSegments.contains("collections") -> {
                        val collectionHandle = data.pathSegments.last()
                        // The collection is looked up by handle and the result is handled on the
                        // main thread. The first match's handle is used, and the raw handle is the
                        // fallback on an empty result or an error. The subscription is added to
                        // disposables so it ends when they are disposed.
                        categoriesService.get().fetchCategoryByHandle(collectionHandle).observeOnMainThread().subscribe(
                            { categories ->
                                if (categories.isNotEmpty()) {
                                    router.openDeepLink(ScreenId.Category, categories[0].handle)
                                } else {
                                    router.openDeepLink(ScreenId.Category, collectionHandle)
                                }
                            },
                            { _ ->
                                router.openDeepLink(ScreenId.Category, collectionHandle)
                            }
                        ).addTo(disposables)
                    }
                    data.pathSegments.contains("blogs") -> router.openDeepLink(ScreenId.Blog, data.pathSegments.last())
                    else -> {
                        Timber.e("Deep link not supported - just showing the webpage in a webview")
                        // Unrecognised paths pass the full URI to p_2.n2, and then the splash
                        // activity finishes.
                        p_2.n2(router, data.toString())
                        finish()
                    }
                }
            } else if (data.scheme == screenAppSchema) {
                // With the app scheme, the host names the screen and the last path segment is its
                // argument, or "" if there is none. For example, the app scheme with host
                // "product" and path /abc opens the product "abc".
                when (data.host) {
                    "product", "products" -> router.openDeepLink(ScreenId.Product, data.pathSegments.lastOrNull() ?: "")
                    "category", "collection", "collections" -> router.openDeepLink(ScreenId.Category, data.pathSegments.lastOrNull() ?: "")
                    "blogCategory" -> router.openDeepLink(ScreenId.BlogCategory, data.pathSegments.lastOrNull() ?: "")
                    "tabBar" -> router.openDeepLink(ScreenId.TabBar, data.pathSegments.lastOrNull() ?: "")
                    "contactTray" -> router.openDeepLink(ScreenId.ContactTray, "")
                    "blogs" -> router.openDeepLink(ScreenId.Blog, data.pathSegments.lastOrNull() ?: "")
                    "article" -> {
                        // The second-to-last segment is the blog and the last segment is the
                        // article, so /news/hello gives blog "news" and article "hello". With a
                        // single segment, index -1 falls back to "".
                        val blogHandle = data.pathSegments.getOrElse(data.pathSegments.size - 2) { "" }
                        val articleHandle = data.pathSegments.lastOrNull() ?: ""
                        Timber.e("Deep linking to blog: $blogHandle, $articleHandle")
                        // Runs on IO in the lifecycle scope without being awaited, so
                        // handleDeepLink returns before the blog loader finishes.
                        lifecycleScope.launch(Dispatchers.IO) { splashBlogLoader(this@handleDeepLink, blogHandle, articleHandle) }
                    }
                    "calendar" -> router.openDeepLink(ScreenId.Calendar, "")
                    "services" -> router.openDeepLink(ScreenId.Services, "")
                    "concierge" -> router.openDeepLink(ScreenId.Concierge, "")
                    "appointment" -> router.openDeepLink(ScreenId.Appointments, "")
                    "subscriptionManagement" -> router.openDeepLink(ScreenId.SubscriptionManagement, "")
                    else -> {
                        Timber.e("Deep link not supported - just showing the webpage in a webview")
                        p_2.n2(router, data.toString())
                        finish()
                    }
                }
            }
        }
        else -> {
            // Reached when there is no notification extra and the URI matches neither the store
            // host nor the app scheme, including when there is no URI at all.
            Timber.e("No deep link - navigating on to main")
            p_2.Q1(router)
        }
    }

}
