/*
 * Launched as a coroutine block, collects a flow built from the hub's states into a StateCollector
 * wrapping the receiver.
 */
package app.paging

import kotlinx.coroutines.CoroutineScope

internal class PagingStateCollector(
    private val hub: PagingDataHub,
    private val receiver: PagingStateReceiver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.e0_2.I0(hub.states).collect(StateCollector(receiver, 1))
    }

}
