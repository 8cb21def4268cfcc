/*
 * Emits initial first, then combines each upstream value with the running accumulator through
 * operation and emits every result, so a fold's intermediate values all reach the collector.
 */
package app.paging

import app.functional.TriFunction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CombineLambda(private val initial: Any?, private val upstream: Flow<Any?>, private val operation: suspend (Any?, Any?) -> Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        // The accumulator sits in a shared ref so that TransformingCollector can carry it from one
        // emission to the next.
        val objectRef = Ref.ObjectRef<Any?>()
        objectRef.element = this.initial
        flow.emit(this.initial)
        val collector = TransformingCollector(objectRef, operation, flow)
        this.upstream.collect(collector)
    }
}
