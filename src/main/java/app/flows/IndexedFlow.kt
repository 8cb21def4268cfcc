package app.flows

import app.prefs.PreferenceStore
import app.restock2.RestockRepository
import app.result.BlogPostsSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The result of removing every restock alert of a product: a successful result also drops the
 * product's stored alert records before it is handed on. index tells the call sites apart.
 */
class IndexedFlow(
    private val upstream: Flow<Any?>,
    private val repository: RestockRepository,
    private val productId: String,
    private val index: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { result ->
            if (result is BlogPostsSuccess<*>) {
                val preferences = repository.vennSharedPreferences as PreferenceStore
                preferences.saveRestockNotifications(
                    preferences.getRestockNotifications().filterNot { it.productId == productId },
                )
            }
            collector.emit(result)
        }
    }
}
