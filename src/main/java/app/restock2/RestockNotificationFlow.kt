package app.restock2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The result of adding or removing one variation's restock alert: on collection each result
 * passes through RestockNotificationCollector, which updates the stored records and analytics
 * before handing it on.
 */
class RestockNotificationFlow(
    private val upstream: Flow<Any?>,
    private val productId: String,
    private val variationId: String,
    private val added: Boolean,
    private val repository: RestockRepository,
) : Flow<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            RestockNotificationCollector(collector as FlowCollector<Any?>, productId, variationId, added, repository),
        )
    }
}
