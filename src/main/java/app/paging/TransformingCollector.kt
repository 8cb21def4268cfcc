/*
 * Folds each value into the shared accumulator and emits the new accumulator. With an adding
 * operation and accumulator 0, the values 1 and 2 emit 1 and then 3.
 */
package app.paging

import app.functional.TriFunction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class TransformingCollector(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.accumulator.element = this.operation.invoke(this.accumulator.element, value)
        this.downstream.emit(this.accumulator.element)
    }
}
