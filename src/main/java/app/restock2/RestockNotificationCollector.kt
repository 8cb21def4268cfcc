/*
 * Watches each result from a restock notification request flow and, on success, updates the stored
 * restock records and sends an analytics event before passing the same result downstream. The
 * repository supplies both the analytics tracker and the preferences store, cast here to their
 * concrete types. An add always logs an event and stores the record. A removal acts only when an
 * equal record is already stored. Non-success results skip all of this and are only forwarded.
 */
package app.restock2

import app.analytics8.FirebaseAnalyticsTracker
import app.prefs.PreferenceStore
import app.result.BlogPostsResult
import app.result.BlogPostsSuccess
import com.dorravex.model.api.RestockNotificationRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RestockNotificationCollector(
        private val downstream: FlowCollector<Any?>,
        private val productId: String,
        private val variationId: String,
        private val added: Boolean,
        private val repository: RestockRepository,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a BlogPostsResult throws ClassCastException here, before anything
        // is forwarded.
        val result = value as BlogPostsResult<*>
        if (result is BlogPostsSuccess<*>) {
            Timber.d(
                    "Updating restock notification record for $productId, $variationId"
            )
            // This record, built only from the two ids, is the value appended on add and checked
            // with contains and subtracted on remove.
            val record = RestockNotificationRecord(productId, variationId)
            if (added) {
                Timber.d(
                        "Created restock notification for $productId, $variationId"
                )
                var properties = hashMapOf<String, Any?>(
                        "product_id" to productId,
                        "variation_id" to variationId,
                )
                (repository.analytics as FirebaseAnalyticsTracker).sendEvent(
                        "added_restock_notification",
                        properties,
                )

                // Reads the stored records fresh and writes them back with this record added;
                // there is no contains check before adding.
                val preferences = repository.vennSharedPreferences as PreferenceStore
                preferences.saveRestockNotifications(
                        preferences.getRestockNotifications() + record
                )
            } else if ((repository.vennSharedPreferences as PreferenceStore).getRestockNotifications().contains(record)) {
                Timber.d(
                        "Removed restock notification for $productId, $variationId"
                )
                var properties = hashMapOf<String, Any?>(
                        "product_id" to productId,
                        "variation_id" to variationId,
                )
                (repository.analytics as FirebaseAnalyticsTracker).sendEvent(
                        "removed_restock_notification",
                        properties,
                )
                // Reads again rather than reusing the list from the contains check, then writes
                // back the records without this one.
                val preferences = repository.vennSharedPreferences as PreferenceStore
                preferences.saveRestockNotifications(
                        preferences.getRestockNotifications() - record
                )
            }
        }
        // Runs for every result, so downstream sees failures too, and on success only after the
        // stored records are saved.
        downstream.emit(result)
    }
}
