/*
 * Turns a coroutine ticker channel into a flow that calls the suspend refresh on each tick and
 * sends its result downstream.
 */
package app.product2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Emits the result of the suspend [refresh] method on every tick of a ticker
 * with [delayMillis] between ticks, starting after [initialDelayMillis].
 */
@OptIn(ObsoleteCoroutinesApi::class)
fun <T> PeriodicRefreshSuspend(
    delayMillis: Long,
    initialDelayMillis: Long,
    context: CoroutineContext,
    mode: TickerMode,
    refresh: suspend () -> T,
): Flow<T> = channelFlow {
    val tickerChannel = ticker(delayMillis, initialDelayMillis, context, mode)

    // Ticks go through collectLatest, so a tick arriving while refresh is still running cancels
    // that call and starts a new one.
    tickerChannel.receiveAsFlow()
        .catch { cause ->
            tickerChannel.cancel()
            // An error from the tick stream stops the ticker and closes the flow with that cause;
            // catch sees only upstream errors, so a throwing refresh is not handled here.
            this@channelFlow.close(cause)
        }
        .collectLatest {
            send(refresh())
        }

    awaitClose { tickerChannel.cancel() }
}
