/*
 * Flow body that fetches one collection for the stored query through the repository's API client
 * and emits the response once.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitContinuation(
    val repository: CustomerRepository,
    val query: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val response = repository.api.client.fetchCollection(query)
        collector.emit(response)
    }
}
