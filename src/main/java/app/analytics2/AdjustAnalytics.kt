/*
 * Sends app analytics events to the Adjust SDK once an app token has been loaded from string
 * resources. initialize must run first: it reads the token, starts Adjust with a production config
 * and registers activity lifecycle callbacks. Until then adjustAppToken stays empty and trackEvent
 * sends nothing. trackEvent turns the app-level event name into an Adjust event token, copies the
 * data map into partner parameters and sets revenue for purchase events.
 */
package app.analytics2

import android.app.Application
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.dorravex.kaiia.R
import app.analytics.EventTracker
import app.analytics2.AdjustLifecycleCallbacks as ActivityLifecycleObserver
import app.util.ApiResults

/**
 * To collect analytics from users and tracks log events.
 */
object AdjustAnalytics : EventTracker {
	/**
	 * Screen tracking is a no-op here, and the locale code is ignored.
	 */
	override fun trackScreen(localeCode: String) {
		return
	}

	/**
	 * User properties are not forwarded to Adjust, and both arguments are ignored.
	 */
	override fun setUserProperty(customerId: String, customerEmail: String) {
		return
	}

	/**
	 * Log tag.
	 */
	private const val TAG = "ADJUST"
	/**
	 * Exposed as a plain static field for Java callers. It stays empty until initialize reads the
	 * resource, so any event tracked before then is dropped.
	 */
	@JvmField
	var adjustAppToken = ""

	/**
	 * Tracks a log event.
	 *
	 * @param  eventName The name of the event.
	 * @param  eventData  An additional data set.
	 */
	override fun trackEvent(
			eventName: String,
			eventData: Map<String, Any>
	) {
		if (adjustAppToken.isEmpty()) return
		// The event token is picked in two steps: the configured app token selects a table, then
		// the event name selects a short code. A name missing from the table passes through
		// unchanged, so under the first token an event named "checkout_x" is sent with the token
		// "checkout_x".
		val event = AdjustEvent(
				when (adjustAppToken) {
					"ADJUST_APP_TOKEN_1" -> {
						when (eventName) {
							"complete_google_pay" -> "jupnrd"
							"added_product_to_bag" -> "twc7pj"
							"loaded_screen" -> "o72py1"
							"open_google_pay" -> "d9ozjs"
							"purchased_basket" -> "b2i08o"
							"purchased_product" -> "b3sjev"
							"influenced_by_nosto" -> "ytjjkm"
							"view_product" -> "r8oicd"
							"bookmarked_product" -> "y6u5vi"
							"removed_product_from_bag" -> "5y0tqs"
							"removed_bookmarked_product" -> "5nne8g"
							"search" -> "x2qmzc"
							"start_checkout" -> "onqb5g"
							else -> eventName
						}
					}
					"ADJUST_APP_TOKEN_2" -> {
						when (eventName) {
							"complete_google_pay" -> "h00wde"
							"added_product_to_bag" -> "ce9ipq"
							"loaded_screen" -> "hww2i0"
							"open_google_pay" -> "pcskno"
							"purchased_basket" -> "ejrzid"
							"purchased_product" -> "1tf397"
							"influenced_by_nosto" -> "yiw9vq"
							"view_product" -> "4ooxxk"
							"bookmarked_product" -> "hifoly"
							"removed_product_from_bag" -> "ll7yxg"
							"removed_bookmarked_product" -> "el1tzq"
							"search" -> "bha134"
							"start_checkout" -> "kres00"
							else -> eventName
						}
					}
					"ADJUST_APP_TOKEN_3" -> {
						// This table covers a wider event vocabulary, including names such as
						// add_to_cart and begin_checkout that the other two tables do not map.
						when (eventName) {
							"add_to_cart" -> "uqj68g"
							"bookmarked_product" -> "rqh5jy"
							"complete_apple_pay" -> "k3lifd"
							"signed_up" -> "rnf12m"
							"viewed_collection" -> "x7obhr"
							"forgot_password" -> "ix5148"
							"influenced_by_loyalty_lion" -> "btk3qe"
							"influenced_by_nosto" -> "3vprbv"
							"initiated_checkout" -> "8lnof1"
							"purchased_product" -> "guv295"
							"purchased_basket" -> "b0204a"
							"viewed_product" -> "182xm0"
							"viewed_recently_viewed" -> "6zsosp"
							"viewed_recommended_for_you" -> "waojro"
							"viewed_trending_now" -> "qe6847"
							"added_restock_notification" -> "ajkfnj"
							"added_product_to_bag" -> "8pxidm"
							"removed_product_from_bag" -> "mkro1o"
							"viewed_shoppable_instagram_product" -> "9klg77"
							"search" -> "fn5oue"
							"search_failed" -> "3cwzo1"
							"removed_restock_notification" -> "1000tu"
							"removed_bookmarked_product" -> "2bupa3"
							"viewed_new_in" -> "cx1xgz"
							"opened_order_shipped_push_notification" -> "t2rrli"
							"opened_automatic_push_notification" -> "xhd9zk"
							"booked_appointment" -> "hjrf2k"
							"purchased_upsell" -> "3rr73h"
							"added_upsell_to_basket" -> "tf85hu"
							"view_item" -> "g0bpjx"
							"loaded_screen" -> "b0z8gm"
							"login" -> "cld1k2"
							"logged_in" -> "3e6w26"
							"remove_from_cart" -> "b45xg0"
							"opened_campaign_push_notification" -> "2ojugb"
							"open_apple_pay" -> "4jxw6q"
							"opened_restock_push_notification" -> "u2pfjt"
							"opened_abandoned_basket_push_notification" -> "jlxw79"
							"track_locale" -> "rttwxo"
							"begin_checkout" -> "stk784"
							"identify_customer" -> "beclr9"
							"logged_out" -> "3xgg2m"
							"add_to_wishlist" -> "8eaggd"
							else -> eventName
						}
					}
					else -> {
						// An app token outside the three known values is logged, and the event is
						// still built and sent with an empty token.
						ApiResults.log(
								TAG,
								"COULD NOT FIND ADJUST APP"
						)
						""
					}
				}
		)
		(eventData["search_term"] as? String)?.let {
			if (it.isNotEmpty()) event.addPartnerParameter("search_term", it)
		}
		// A missing or non-Double amount falls back to -999.99, which fails the check below
		// because -999.99 is not above -888.88, so no amount parameter is added. An Int amount
		// such as 10 also fails the cast and is dropped this way.
		val amount = ((eventData["amount"] as? Double) ?: -999.99)
		if (amount > -888.88) event.addPartnerParameter("amount", amount.toString())
		val currency = (eventData["currency_code"] as? String)?.also {
			if (it.isNotEmpty()) event.addPartnerParameter("currency_code", it)
		}
		// Every entry except one keyed purchased_basket becomes a partner parameter, using its
		// value's toString text.
		eventData.forEach {
			when (it.key) {
				"purchased_basket" -> {
					if (it.key == "value" || it.key == "price")
						event.setRevenue(((it.value) as? Double) ?: 0.0, (eventData["currency"] as? String) ?: "")
				}
				else -> event.addPartnerParameter(it.key, it.value.toString())
			}
		}
		// Revenue is attached only for these two event names, using the amount and the
		// currency_code value read above.
		when (eventName) {
			"purchased_basket", "complete_google_pay" -> event.setRevenue(
					amount,
					currency
			)
		}

		Adjust.trackEvent(event)
	}

	/**
	 * Initialize Adjust module
	 */
	fun initialize(mApplication: Application) {
		/**
		 * Get the adjustAppToken from strings.xml
		 */
		adjustAppToken = mApplication.resources.getString(R.string.adjust_android_token)

		// Adjust starts only when the resource holds a non-empty token. It is configured for the
		// production environment, and lifecycle callbacks are registered on the application.
		if (adjustAppToken.isNotEmpty()) {
			Log.d("INTEGRATIONS", "AcmeAdjust Initialized1")
			val adjustConfig = AdjustConfig(mApplication, adjustAppToken, "production")
			Adjust.onCreate(adjustConfig)
			mApplication.registerActivityLifecycleCallbacks(ActivityLifecycleObserver(2))
		}

	}

}
