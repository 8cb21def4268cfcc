/*
 * Writes an Rx result into preferences, choosing by kind. Kind 0 stores a list under
 * shippingDestinations in the Venn preferences; any other kind stores a string as the customer's
 * access token. The result is cast to the type the kind expects, so a mismatched value throws
 * ClassCastException.
 */
package app.di

import injection.ViewUtils
import app.prefs.PreferenceStore
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class PrefsSaveConsumer(val owner: StartupServices, val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        if (kind == 0) {
            val destinationItems: List<*> = result as List<*>
            Timber.e("Loaded shipping destincations to share prefs")
            ViewUtils.putList(
                (owner.vennSharedPreferences as PreferenceStore).preferences,
                "shippingDestinations",
                destinationItems
            )
        } else {
            val token: String = result as String
            Timber.e("Refreshed customer shopify access token")
            ViewUtils.putString(owner.shopifySharedPreferences.prefs, "customerShopifyAccessToken", token)
        }
    }
}
