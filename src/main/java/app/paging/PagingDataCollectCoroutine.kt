/*
 * Launched as a coroutine block, collects the hub's data flow into a ForwardingCollector that
 * wraps the given relay.
 */
package app.paging

import collectors.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import relay.Relay

internal class PagingDataCollectCoroutine(
    private val hub: PagingDataHub,
    private val relay: Relay
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        hub.data.collect(
            ForwardingCollector(
                relay,
                3
            )
        )
    }

}
