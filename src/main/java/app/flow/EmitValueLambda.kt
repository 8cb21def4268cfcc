package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * A lambda class that emits a given [value], wrapped in a successful [Result], to a [FlowCollector].
 */
class EmitValueLambda(
    private val value: Any? // The value to emit
) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * Emits the given value as a successful result to the given collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Always emits a success, even when value is null; this lambda never emits a failure.
        collector.emit(Result.success(value)) // Emit the wrapped value to the collector
    }
}
