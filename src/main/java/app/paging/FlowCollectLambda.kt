/*
 * Collects the database helper's source flow through a mode-2 FlowWrapper that uses a
 * ChangeListener as its transform, and hands values to a ComponentFragment whose shared int ref
 * starts at Int.MIN_VALUE.
 */
package app.paging

import app.data.DatabaseHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectLambda(private val databaseHelper: DatabaseHelper) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val listener = ChangeListener(null)
        val wrapped = FlowWrapper((this.databaseHelper.sourceFlow as kotlinx.coroutines.flow.g1_2), listener, 2)
        val lastValue = Ref.IntRef()
        lastValue.element = Int.MIN_VALUE
        wrapped.collect(ComponentFragment(lastValue, flow))
    }
}
