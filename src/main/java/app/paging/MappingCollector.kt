package app.paging

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 emits the result of applying [transform] to each item; any other mode runs
 * [transform] and then emits the original value.
 */
internal class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transform: suspend (Any?) -> Any?,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                // A value that is not a TransformableItem throws ClassCastException here.
                this.downstream.emit((value as TransformableItem).transformWith(this.transform))
            }

            else -> {
                // The result is discarded, and downstream receives the value only after the
                // transform returns.
                this.transform(value)
                this.downstream.emit(value)
            }
        }
    }
}
