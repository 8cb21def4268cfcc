/*
 * Suspending block that collects a flow built from a StateReader over source with a kind-0
 * CategoryCollector, so each Boolean read is written into target while collection runs.
 */
package app.animation

import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Collects the values read from [source] into [target]. */
class StateCollectionLambda(
    @JvmField val source: d0.q1_2,
    @JvmField val target: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = kotlin.jvm.internal.p_2.G2(StateReader(source, 0))
        val collector = CategoryCollector(target, 0)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> flow.c(collector, continuation) }
    }
}
