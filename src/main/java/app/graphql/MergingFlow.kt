/*
 * Wraps an upstream flow so that each collection sends items through an AuthResponseCollector in
 * state 0. That collector shares one ObjectRef across emissions and gets the operation and y9.j_2
 * it needs to rebuild responses.
 */
package app.graphql

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class MergingFlow(
    private val upstream: Flow<Any?>,
    private val sourceState: y9.s_2<*>,
    private val scope: y9.j_2,
    private val context: Ref.ObjectRef<ga.d_2?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            AuthResponseCollector(
                owner = collector,
                sourceState=sourceState,
                scope=scope,
                context = context, state = 0
            )
        )
    }
}
