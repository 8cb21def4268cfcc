/*
 * Continuation state for a suspending call. On resume it stores the result, sets the sign bit of
 * label, and calls the suspending function again with itself.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.e0_2;

/**
 * Continuation holding the state of a suspended call.
 */
public final class SuspendCallContinuation extends tw.c_2 {

    public z1.o0_2 receiver;
    public Function1 block;
    public Object result;
    public int label;

    public SuspendCallContinuation(rw.f_2 delegate) {
        super(delegate);
    }

    @Override
    public final Object i(Object arg0) {
        result = arg0;
        // The sign bit marks this continuation as resumed; Kotlin suspend state machines check
        // that bit on re-entry, so the function continues from its saved label.
        label |= Integer.MIN_VALUE;
        return e0_2.P(null, null, this);
    }
}
