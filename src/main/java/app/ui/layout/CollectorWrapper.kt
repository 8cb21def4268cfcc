/*
 * Rewrites each value a flow emits before passing it to the wrapped downstream collector. The
 * transform is picked by the kind number fixed at construction. MappedFlow builds one wrapper per
 * collection and hands it to its source, so every emission passes through emit. A value is
 * forwarded as is, replaced by a rebuilt value, or dropped by returning early, and nothing is kept
 * between calls.
 */
package app.ui.layout

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectorWrapper(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // drops empty maps
                val map = value as Map<*, *>
                // Only an empty map is dropped; a value that is not a Map makes the cast above
                // throw.
                if (map.isEmpty()) return
                downstream.emit(value)
            }
            1 -> {
                // rebuilds the item around its wrapped inner flow
                val item = value as b7.s1_2
                val sourceFlow = item.b.f as Flow<*>
                val innerAction = b7.r1_2(item, null)
                val innerFlow = kotlinx.coroutines.flow.w_2(innerAction, sourceFlow)
                val outerAction = b7.x_2(item, null, 1)
                val outerFlow = kotlinx.coroutines.flow.u_2(innerFlow, outerAction)
                val parent = item.a
                val first = parent.b
                val eventProvider = z2.d_2(item, 7)
                val second = parent.c
                val rebuilt = b7.i4_2(outerFlow, first, second, eventProvider)
                downstream.emit(rebuilt)
            }
            2 -> {
                // forwards the second component when present
                val pair = value as Pair<*, *>
                // Returning here drops the pair when its second component is null, and the first
                // component is never emitted.
                val second = pair.second ?: return
                downstream.emit(second)
            }
            3 -> {
                // inline class unwrap
                val size = (value as o1.f_2).a
                var resolved: w8.f_2? = null
                // There are three outcomes. The o1.f_2.d value maps to w8.f_2.c. Two sides that
                // are each at least 0.5 build a new value. Anything else emits nothing, so a side
                // of 0.3 drops the size. NaN fails both comparisons, while infinity passes them
                // and reaches the fallback below.
                if (size == o1.f_2.d) {
                    resolved = w8.f_2.c
                } else if (o1.f_2.d(size) >= 0.5 && o1.f_2.b(size) >= 0.5) {
                    // non-finite sides fall back to the default dimension
                    val width = o1.f_2.d(size)
                    val widthDimension = if (width.isFinite()) w8.a_2(bx.c_2.c(o1.f_2.d(size))) else w8.b.w
                    val height = o1.f_2.b(size)
                    val heightDimension = if (height.isFinite()) w8.a_2(bx.c_2.c(o1.f_2.b(size))) else w8.b.w
                    resolved = w8.f_2(widthDimension, heightDimension)
                }
                if (resolved != null) {
                    downstream.emit(resolved)
                }
            }
            4 -> {
                // inline class unwrap
                val constraints = (value as x2.a_2).a
                var resolved: w8.f_2? = null
                // h and g must both be nonzero. After that, d and c decide for each side whether
                // that number or w8.b.w is used.
                if (x2.a_2.h(constraints) != 0 &&
                    x2.a_2.g(constraints) != 0
                ) {
                    val widthDimension = if (x2.a_2.d(constraints)) w8.a_2(x2.a_2.h(constraints)) else w8.b.w
                    val heightDimension = if (x2.a_2.c(constraints)) w8.a_2(x2.a_2.g(constraints)) else w8.b.w
                    resolved = w8.f_2(widthDimension, heightDimension)
                }
                if (resolved != null) {
                    downstream.emit(resolved)
                }
            }
            5 -> {
                // checks the current coroutine context before forwarding
                mt.l_2.y0(coroutineContext)
                downstream.emit(value)
            }
            else -> {
                // Kinds outside 0 to 5 forward every non-null value.
                if (value != null) downstream.emit(value)
            }
        }
    }
}
