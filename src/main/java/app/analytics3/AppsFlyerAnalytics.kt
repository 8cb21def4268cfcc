/*
 * Sends app events to the AppsFlyer SDK once devKey is non-empty, and initAppsFlyer applies GDPR
 * consent before starting the SDK. application must be set before any event is tracked, or the
 * lateinit access throws.
 */
package app.analytics3

import android.app.Application
import android.content.Context
import app.analytics.EventTracker
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib

object AppsFlyerAnalytics : EventTracker {
    @JvmField
    var devKey = ""
    lateinit var application: Application

    @JvmStatic
    fun initAppsFlyer(context: Context, hasConsent: Boolean) {
        // One flag covers both consent arguments.
        val gcd = AppsFlyerConsent.forGDPRUser(hasConsent, hasConsent)
        AppsFlyerLib.getInstance().setConsentData(gcd)
        AppsFlyerLib.getInstance().start(context)
    }

    override fun trackEvent(eventName: String, eventData: Map<String, Any>) {
        // Nothing is sent until a dev key has been set
        if (devKey.isEmpty()) return
        AppsFlyerLib.getInstance().logEvent(application, eventName, eventData)

        if (eventName == "purchase") {
            try {
                AppsFlyerLib.getInstance().logEvent(
                    application.applicationContext,
                    "af_purchase",
                    HashMap<String, Any>().apply {
                        put("af_revenue", eventData["value"].toString().toDouble())
                        put("af_currency", eventData["currency"].toString())
                    }
                )
            } catch (e: Exception) {
                // no-op
            }
        }
    }

    override fun trackScreen(localeCode: String) {}

    override fun setUserProperty(customerId: String, customerEmail: String) {}
}
