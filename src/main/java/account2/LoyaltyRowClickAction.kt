package account2

import app.analytics8.FirebaseAnalyticsTracker
import timber.log.Timber

/**
 * The loyalty row's click: reports the visit for a signed-in customer, then opens the loyalty
 * dashboard in the web view under the program's [title].
 */
class LoyaltyRowClickAction(private val fragment: AccountFragment2, private val title: String) : () -> Unit {
    override fun invoke() {
        Timber.d("Clicked loyalty lion")
        val customer = fragment.vennSharedPreferences.customer
        // The analytics event needs a signed-in customer; navigation to the dashboard happens either way.
        if (customer != null) {
            (fragment.sessionHelper as FirebaseAnalyticsTracker).sendEvent(
                "influenced_by_loyalty_lion",
                hashMapOf("customer_id" to customer.id, "customer_email" to customer.email)
            )
        }
        val dashboardUrl = fragment.sectionHelper.buildDashboardUrl()
        fragment.router.openWebViewWithOptions("https://api.storefront.example$dashboardUrl", title, false, false)
    }
}
