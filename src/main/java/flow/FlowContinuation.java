/*
 * Continuation for the suspending method a on d0_2: on each resume it stores the value in tag,
 * sets the top bit of flags, and calls a again with itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.d0_2;

public final class FlowContinuation extends ContinuationImpl {

    public Object tag;
    public int flags;
    public final d0_2 collector;

    public FlowContinuation(d0_2 obj, Continuation continuation) {
        super(continuation);
        this.collector = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.tag = obj;

        // Only the sign bit is added; the lower bits of flags keep their values across the OR.
        this.flags |= 0x80000000;

        return this.collector.a(null, this);
    }
}
