/*
 * Tags each collected value with a fixed index and passes it on. Mode 0 calls accept on a
 * ViewUtils target, mode 1 emits a ModuleEntry, and any other mode sends an IndexedValue to a
 * QueueChannel.
 */
package app.paging

import app.channels.QueueChannel
import app.concurrency.yieldOnce
import injection.ViewUtils
import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value to [target] together with [index]; [mode] selects the kind of target.
 */
internal class ModeCollector(
    private val target: Any,
    private val index: Int,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                (this.target as ViewUtils).accept(value, this.index)
                // Both this branch and the channel branch call yieldOnce after passing the value
                // on; mode 1 does not.
                yieldOnce()
            }

            1 -> {
                val item = value as ModuleItem
                (this.target as FlowCollector<Any?>).emit(ModuleEntry(this.index, item))
            }

            else -> {
                (this.target as QueueChannel).send(IndexedValue(this.index, value))
                yieldOnce()
            }
        }
    }
}
