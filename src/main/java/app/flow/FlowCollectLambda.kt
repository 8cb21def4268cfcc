package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * A lambda class that emits a captured [value] to a [FlowCollector].
 */
class FlowCollectLambda(
    private val value: Any? // The value to emit
) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * Emits the captured value to the given collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Emits the value as is, not wrapped in a Result, and exactly once per invocation.
        collector.emit(value) // Emit the value to the collector
    }
}
