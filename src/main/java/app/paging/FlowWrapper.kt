/*
 * Adapts an upstream flow by choosing, on each collect call, one of several collectors that join
 * transform with the downstream collector. Mode 0 and any value other than 1 or 2 use
 * MappingCollector, which either emits the transformed item or runs transform and re-emits the
 * original. Modes 1 and 2 use other collectors, and mode 2 also treats an abort from its own
 * collector as a normal end.
 */
package app.paging

import app.flowinternal.FlowAbortedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps [upstream]; [mode] selects which collector applies [transform] to its values.
 */
public class FlowWrapper(
    private val upstream: Flow<Any?>,
    private val transform: suspend (Any?) -> Any,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.mode) {
            0 -> {
                this.upstream.collect(MappingCollector(collector, this.transform, 0))
            }
            1 -> {
                // A fresh flag is made for each collection, so repeated collect calls share no
                // state.
                val flag = Ref.BooleanRef()
                this.upstream.collect(kotlinx.coroutines.flow.f0_2(flag, collector, this.transform))
            }
            2 -> {
                val limitedCollector = kotlinx.coroutines.flow.l0_2(this.transform, collector)
                try {
                    this.upstream.collect(limitedCollector)
                } catch (e: FlowAbortedException) {
                    // Only an abort raised by this collector ends the flow quietly.
                    if (e.owner !== limitedCollector) {
                        throw e
                    }
                }
            }
            else -> {
                this.upstream.collect(MappingCollector(collector, transform, 1))
            }
        }
    }
}
