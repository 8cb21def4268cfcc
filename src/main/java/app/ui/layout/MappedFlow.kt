/*
 * Wraps a source flow so that each collection routes emissions through a CollectorWrapper whose
 * kind is chosen by mode. Nothing runs until collect is called, and each call makes a fresh
 * wrapper.
 */
package app.ui.layout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(val source: Flow<*>, val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                source.collect(CollectorWrapper(collector, 0))
            }
            1 -> {
                source.collect(CollectorWrapper(collector, 1))
            }
            2 -> {
                source.collect(CollectorWrapper(collector, 2))
            }
            3 -> {
                source.collect(CollectorWrapper(collector, 3))
            }
            4 -> {
                source.collect(CollectorWrapper(collector, 4))
            }
            5 -> {
                // Mode 5 passes kind 6, which CollectorWrapper handles in its else branch by
                // forwarding only non-null values.
                source.collect(CollectorWrapper(collector, 6))
            }
            else -> {
                // A new ref object is created on every collection and given to the s0.n_2
                // collector.
                val ref = kotlin.jvm.internal.f0_2()
                source.collect(s0.n_2(11, collector, ref))
            }
        }
    }
}
