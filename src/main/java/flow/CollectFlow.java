/*
 * Flow that sends each value of a source flow through a d0_2 collector built from the downstream
 * collector, a BlogsRepositoryImpl and an int, and ends with Unit. Each call to collect starts a
 * new collection of the source.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.f1_2;

public final class CollectFlow implements Flow {

    public final Flow flow;
    public final BlogsRepositoryImpl wrapper;
    public final int depth;

    public CollectFlow(f1_2 source, BlogsRepositoryImpl repository, int i) {
        this.flow = source;
        this.wrapper = repository;
        this.depth = i;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        d0_2 wrapped = new d0_2(collector, this.wrapper, depth);
        Object obj = this.flow.collect(wrapped, continuation);
        // When the source suspends, the COROUTINE_SUSPENDED marker goes back unchanged so the
        // caller suspends too; any other result means collection ended, and Unit is returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
