package app.login

import kotlinx.coroutines.flow.FlowCollector

// Fetches the value for [key] and emits it into [collector].
suspend fun CustomerRepository.collectToken(key: String, collector: FlowCollector<Any?>) {
    // The fetch suspends, and the collector receives the response exactly as returned.
    val response = endpoint.api.fetch(key)
    collector.emit(response)
}
